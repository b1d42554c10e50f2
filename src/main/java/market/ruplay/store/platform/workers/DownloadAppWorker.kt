/*
 * Downloads one APK through the system DownloadManager inside a WorkManager coroutine worker,
 * showing progress in a foreground notification and in the app's install step, then tries to
 * install it. doWork syncs data, fetches the app record, enqueues the request and hands the
 * download id to monitorDownload, which polls once a second and sends every state through
 * updateStatus to both the notification and updateAppAction. After polling stops, installApp
 * either runs the install function or resets the step to NoAction. Cancellation removes the
 * download and resets the step, and other exceptions also reset it; each of the three exits in
 * doWork returns Result.success, so WorkManager does not retry.
 */
package market.ruplay.store.platform.workers

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.repository.SyncRepository as RefreshUserToken
import app.download2.DownloadHelper as CanInstallAppInBackground
import store.domain.AppInstallStateProvider as GetApp
import domain.GetInstallAppFunction
import store.domain.ApkReadinessChecker as IsApkReadyToInstall
import store.domain.AppDownloadStateProvider as RefreshApp
import store.domain.SyncAppStatusAction as SyncAppStatus
import store.domain.UpdateAppAction
import flow.updateApp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.models.App
import app.models.DownloadStatus
import app.models.FileDownloadingProgress
import app.models.InstallStep as TaskState
import app.ui4.buildDownloadNotification
import app.repository.getOrThrow
import app.result.Failure
import app.result.Success
import app.settings.AppSettings as ComponentHolder
import timber.log.Timber

/**
 * The constructor takes injected dependencies beyond Context and WorkerParameters, so WorkManager
 * must build this worker through a factory that supplies them.
 */
public class DownloadAppWorker(
    appContext: Context,
    params: WorkerParameters,
    private val refreshUserToken: RefreshUserToken,
    private val setting: ComponentHolder,
    private val refreshApp: RefreshApp,
    private val getApp: GetApp,
    private val updateAppAction: UpdateAppAction,
    private val canInstallAppInBackground: CanInstallAppInBackground,
    private val syncAppStatus: SyncAppStatus,
    private val getInstallAppFunction: GetInstallAppFunction,
    private val isApkReadyToInstall: IsApkReadyToInstall,
) : CoroutineWorker(appContext, params) {

    private val workManager: WorkManager = WorkManager.getInstance(appContext)

    /**
     * toInt keeps only the low 32 bits of the millisecond clock, so the id can be negative; it
     * stays fixed for this instance, so every setForeground call replaces the same notification.
     */
    private val notificationId: Int = System.currentTimeMillis().toInt() // ID for the foreground notification

    /**
     * The !! makes construction throw if whoever enqueued the work left out any of these three
     * input keys.
     */
    private val packageName: String =  params.inputData.getString("ARG_PACKAGE_NAME")!!
    private val appName: String = params.inputData.getString("ARG_APP_NAME")!!
    private val url: String = params.inputData.getString("ARG_URL")!!

    /**
     * Stays null until enqueue returns, which lets cancelDownload skip removal when cancellation
     * arrives before anything was enqueued.
     */
    public var downloadId: Long? = null
    private val downloadManager: DownloadManager = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Polls DownloadManager until the download reports success or failure; paused and pending both
     * map to PendingDownload, and the loop exits on STATUS_SUCCESSFUL, STATUS_FAILED or a removed
     * download.
     */
    private suspend fun monitorDownload(downloadId: Long, contentLength: Long) {
        val query = DownloadManager.Query().setFilterById(downloadId)
        var finished = false
        while (!finished) {
            val cursor = downloadManager.query(query)
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                Timber.d("Download status received")
                when (status) {
                    DownloadManager.STATUS_PAUSED -> {
                        updateStatus(TaskState.PendingDownload) // Ожидание
                    }
                    DownloadManager.STATUS_PENDING -> {
                        updateStatus(TaskState.PendingDownload) // Ожидание
                    }
                    DownloadManager.STATUS_RUNNING -> {
                        // Only RUNNING reads the byte counter; the total comes from the caller's
                        // contentLength rather than from the cursor.
                        val bytesDownloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                        Timber.d("Download in progress")
                        updateStatus(
                            status = TaskState.Downloading,
                            progress = FileDownloadingProgress(
                                contentLength,
                                bytesDownloaded,
                                url,
                                DownloadStatus.Progress
                            )
                        )
                    }
                    // Reports contentLength as both total and downloaded, for example 5000000 of
                    // 5000000, and leaves the step at Downloading for installApp to change.
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        // Завершено
                        finished = true
                        updateStatus(
                            status = TaskState.Downloading,
                            progress = FileDownloadingProgress(
                                contentLength,
                                contentLength,
                                url,
                                DownloadStatus.Progress
                            )
                        )
                    }
                    // Failure only ends the loop; monitorDownload returns normally, so doWork
                    // still goes on to installApp.
                    DownloadManager.STATUS_FAILED -> {
                        updateStatus(TaskState.NoAction)
                        Timber.d("Download failed")
                        finished = true // Ошибка загрузки
                    }
                }
            } else {
                // No row means the download was removed, so monitoring stops.
                updateStatus(TaskState.NoAction)
                finished = true
            }
            // The cursor is reopened and closed on every pass, so none stays open across the
            // delay.
            cursor.close()
            // The delay also runs after finished is set, so the method returns up to a second
            // late; it is also a suspension point where a cancelled worker throws
            // CancellationException.
            delay(1000)
        }
    }

    public override suspend fun getForegroundInfo(): ForegroundInfo {
        // Before any download data exists, the notification is built from a default progress
        // value.
        return createForegroundInfo(FileDownloadingProgress())
    }

    public override suspend fun doWork(): Result {
        return try {
            // The waiting step is published before the data sync, so it appears before any network
            // work.
            updateStatus(TaskState.PendingDownload)
            refreshUserToken.syncData()
            coroutineScope {
                // getOrThrow turns a failed lookup into an exception that the generic catch below
                // handles.
                val app = getApp.fetch(packageName).getOrThrow()
                val request = DownloadManager.Request(Uri.parse(url)).setTitle(appName)
                // Saved where ApkFileStore reads it (as app/workers/DownloadApkContinuation.kt's request does), or the readiness check below never finds it.
                request.setDestinationUri(Uri.fromFile(java.io.File(java.io.File(androidx.core.content.ContextCompat.getExternalFilesDirs(applicationContext, null).first(), "apks").apply { mkdir() }, "$packageName.apk")))
                val id = downloadManager.enqueue(request)
                downloadId = id
                // The app record's APK size is used as the total, so progress depends on that size
                // matching the real file.
                monitorDownload(id, app.latestApk.size)
                // installApp wraps its errors in a Kotlin Result; getOrThrow rethrows them into
                // the generic catch.
                installApp(app).getOrThrow()
            }
            Result.success()
        } catch(cance:CancellationException) {
            // NonCancellable lets the suspending cleanup calls run even though the worker's
            // coroutine is already cancelled.
            withContext(NonCancellable) {
                cancelDownload()
            }
            Result.success()
        } catch(exc: Exception) {
            Timber.e(exc)
            withContext(NonCancellable) {
                updateAppAction.updateApp(
                    packageName = packageName,
                    step = TaskState.NoAction,
                    progress = FileDownloadingProgress()
                )
            }
            Result.success()
        }
    }

    /**
     * Installs only when background install is allowed and the APK is ready; otherwise the status
     * is reset to NoAction and resynced. Errors are wrapped by runCatching and rethrown in doWork.
     */
    private suspend fun installApp(app: App) = runCatching {
        // Both conditions must hold; if either fails, the else branch runs and the APK is left in
        // place.
        if (canInstallAppInBackground.isAllowed() && isApkReadyToInstall(app.latestApk)) {
            updateAppAction.updateApp(packageName = packageName, step = TaskState.Installing)
            val installFunction = getInstallAppFunction(app)
            // A Failure only resets the step, while a Success invokes the returned function with
            // the app; either way the result becomes this block's value.
            when (installFunction) {
                is Failure -> updateAppAction.updateApp(packageName = packageName, step = TaskState.NoAction)
                is Success -> installFunction.data(app)
            }
            installFunction
        } else {
            updateAppAction.updateApp(packageName = packageName, step = TaskState.NoAction)
            // After the reset, the app record is passed to syncAppStatus.store.
            syncAppStatus.store(app)
        }
    }

    private fun createForegroundInfo(progress: FileDownloadingProgress): ForegroundInfo {
        val context = applicationContext
        // The pending intent cancels this worker by its id, which sends doWork down the
        // CancellationException path.
        val cancelIntent = workManager.createCancelPendingIntent(id)
        val notification = buildDownloadNotification(context, appName, packageName, progress, cancelIntent)
        return ForegroundInfo(notificationId, notification)
    }

    private suspend fun cancelDownload(){
        updateAppAction.updateApp(
            packageName = packageName,
            step = TaskState.NoAction,
            progress = FileDownloadingProgress()
        )
        // Removing the entry from DownloadManager stops the transfer.
        downloadId?.let { downloadManager.remove(it) }
    }

    private suspend fun updateStatus(status: TaskState, progress: FileDownloadingProgress = FileDownloadingProgress()) {
        // setForeground is called on every update, so the notification always shows the same
        // progress that is written to the app state.
        setForeground(createForegroundInfo(progress))
        updateAppAction.updateApp(
            packageName = packageName,
            step = status,
            progress = progress
        )
    }
}
