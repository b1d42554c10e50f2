/*
 * Runs one APK download as a WorkManager coroutine job and keeps an ongoing progress notification
 * up while it runs. doWork loads the stored app state for the package named in the input data,
 * starts the download and passes each progress event to onProgress, which can end the run by
 * throwing. After a completed download it either installs in the background or resets the app
 * action and syncs status, then may post a ready-apps notification. createNotification builds the
 * progress notification and reads the shared app field only after doWork has set it. An exception
 * clears the package's APK files and fails the work.
 */
package market.ruplay.store.platform.workers

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import channels.NotificationChannels
import coroutines.ProgressUpdateContext
import download.DownloadApk
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import market.ruplay.store.R
import market.ruplay.store.platform.broadcast_receivers.CancelDownloadApkWorkerReceiver
import models.AppAction
import models.AppState
import models.AppStatus
import models.DownloadProgress
import notifications.ReadyAppsNotification
import result.Outcome
import usecases.CanInstallAppInBackground
import usecases.ClearApkFiles
import usecases.CountStatus
import usecases.DownloadWorkerInteractor
import usecases.GetApp
import usecases.GetAppWithStatus
import usecases.GetDownloadingProgress
import usecases.GetInstallAppFunction
import usecases.SyncAppStatus
import usecases.UpdateAppAction
import utils.PendingIntentFlags
import wa.p1_2

class DownloadApkWorker(
    context: Context,
    params: WorkerParameters,
    private val downloadApk: DownloadApk,
    private val updateAppAction: UpdateAppAction,
    private val syncAppStatus: SyncAppStatus,
    getApp: GetApp,
    private val getAppWithStatus: GetAppWithStatus,
    private val clearApkFiles: ClearApkFiles,
    private val getDownloadingProgress: GetDownloadingProgress,
    private val countStatus: CountStatus,
    private val getInstallAppFunction: GetInstallAppFunction,
    private val canInstallAppInBackground: CanInstallAppInBackground,
    private val downloadWorkerInteractor: DownloadWorkerInteractor
) : CoroutineWorker(context, params) {

    /**
     * Read in the constructor with !!, so the worker cannot be created if the work was enqueued
     * without this key.
     */
    private val packageName =
        inputData.getString(EXTRA_PACKAGE_NAME)!!

    /**
     * The foreground info, every progress update and the final cancel all use this id, so each
     * update replaces the same notification.
     */
    private val notificationId = 100

    private val notificationManager =
        NotificationManagerCompat.from(context)

    /**
     * Set in doWork once the app is found. createNotification checks isInitialized because
     * getForegroundInfo can build a notification before that.
     */
    private lateinit var app: AppState

    private val progressContext = ProgressUpdateContext(2)

    // Fails on a reported error, stops when the work is stopped or the stored
    // download status is 5, otherwise shows the new progress.
    private suspend fun onProgress(progress: DownloadProgress) {
        progress.error?.let { throw it }
        if (isStopped) throw CancellationException()
        // The stored progress is read again for every event, so a status change made outside this
        // worker is seen at the next event.
        val current = getDownloadingProgress(app.appInfo.packageName)
        if (current.status == 5) throw CancellationException()
        withContext(progressContext) {
            notificationManager.notify(
                null,
                notificationId,
                createNotification(progress)
            )
        }
    }

    override suspend fun doWork(): Result {
        val result = try {
            // A null result means no app is stored for the package. The work then succeeds with no
            // download and no notification.
            val initialApp = withContext(p1_2.b) { getAppWithStatus(packageName) }
                ?: return Result.success()

            app = initialApp

            val notification = createNotification(DownloadProgress())
            notificationManager.notify(null, notificationId, notification)
            val url = inputData.getString(EXTRA_URL)!!

            val download = downloadApk(url, app.appInfo.packageName, app.appInfo.apk.size)
            try {
                // The catch operator turns a flow failure into an event with error set. onProgress
                // then rethrows that error, so it reaches the outer handler that clears the files.
                download.progress
                    .cancellable()
                    .catch { emit(DownloadProgress(error = it)) }
                    .onEach(this::onProgress)
                    .collect()
            } catch (e: CancellationException) {
                // Cancels the download job before rethrowing, so stopping the worker or a stored
                // status of 5 also stops the transfer.
                download.job.cancel()
                throw e
            }

            // Reached only after the progress flow completes without an error or cancellation.
            val canInstall: Boolean = canInstallAppInBackground(packageName)
            if (canInstall) {
                updateAppAction(
                    packageName,
                    AppAction.Installing
                )
                // A Failure outcome is ignored and the work still succeeds. On Success, the
                // function held in reason is invoked with the app info.
                when (val useCaseResult = getInstallAppFunction.invoke(app.appInfo)) {
                    is Outcome.Failure -> Unit
                    is Outcome.Success -> useCaseResult.reason.invoke(app.appInfo)
                }
            } else {
                updateAppAction(
                    packageName,
                    AppAction.NoAction
                )
                syncAppStatus(app.appInfo)
            }

            // runCatching keeps a failure in counting or in showing the ready-apps notification
            // from turning a finished download into failed work.
            runCatching {
                val countReadyStatuses =
                    countStatus(listOf(AppStatus.ReadyToInstall, AppStatus.ReadyToUpdate))
                // If countStatus returns 3, the ready-apps notification is shown with 3. If it
                // returns 0, nothing is shown.
                if (countReadyStatuses > 0) {
                    ReadyAppsNotification.show(applicationContext, countReadyStatuses)
                }
            }
            Result.success()
        } catch (e: Exception) {
            // CancellationException is an Exception, so a stopped or cancelled download also ends
            // here and has its APK files cleared.
            withContext(p1_2.b) {
                clearApkFiles(packageName)
                Result.failure()
            }
        }

        // Runs after both the success and the failure result. The early return for a missing app
        // skips it, and no notification was posted on that path.
        notificationManager.cancel(null, notificationId)
        return result
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = createNotification(DownloadProgress())
        return ForegroundInfo(notificationId, notification)
    }

    fun createNotification(progress: DownloadProgress): Notification {
        val context = applicationContext

        // Before app is set, the title and package name fall back to empty strings and no cancel
        // intent is created, so the cancel action has no intent.
        val state = if (::app.isInitialized) app else null
        val title = state?.appInfo?.name.orEmpty()
        val appPackageName = state?.appInfo?.packageName.orEmpty()

        // The elapsed-time request code differs between calls, so each build gets its own
        // PendingIntent. The receiver gets the package name through the extra.
        val pendingCancelIntent = state?.let { app ->
            PendingIntent.getBroadcast(
                context,
                SystemClock.elapsedRealtime().toInt(),
                Intent(
                    context,
                    CancelDownloadApkWorkerReceiver::class.java
                ).apply {
                    putExtra(
                        "ru.ruplaymarket.client.platform.broadcast_receivers.EXTRA_PACKAGE_NAME",
                        app.appInfo.packageName
                    )
                },
                PendingIntentFlags.DEFAULT or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // Notification channels exist only from API 26, so the channel is created on every build
        // on those versions and skipped below them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.prepare()
            val channel = NotificationChannels.create(
                context.getString(
                    R.string.notification_channel_apk_downloading_id
                ),
                context.getString(
                    R.string.notification_channel_apk_downloading_description
                )
            )

            NotificationManagerCompat.from(context)
                .createNotificationChannel(channel)
        }

        // Tapping the notification sends a view intent for the app's page, built from the package
        // name. The package name is empty before app is set.
        val pendingOpenApp = PendingIntent.getActivity(
            context,
            SystemClock.elapsedRealtime().toInt(),
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://appstore.example/app/$appPackageName")
            ),
            PendingIntentFlags.DEFAULT or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The bar runs from 0 to 100. Percent 40 shows a 40% bar, and percent 100 switches to an
        // indeterminate bar. setOngoing keeps the user from swiping it away.
        return NotificationCompat.Builder(
            context,
            context.getString(R.string.notification_channel_apk_downloading_id)
        )
            .setContentTitle(title)
            .setContentText(context.getString(R.string.downloading_install_files))
            .setProgress(100, progress.percent, progress.percent == 100)
            .setSmallIcon(R.drawable.ic_push)
            .addAction(
                0,
                context.getString(R.string.cancel),
                pendingCancelIntent
            )
            .setContentIntent(pendingOpenApp)
            .setOngoing(true)
            .build()
    }

    /**
     * Input data keys. A missing package name fails worker creation. A missing URL throws inside
     * doWork's try, so the work fails and the files are cleared.
     */
    companion object {
        const val EXTRA_PACKAGE_NAME =
            "ru.ruplaymarket.client.platform.workers.DownloadApkWorker.EXTRA_PACKAGE_NAME"

        const val EXTRA_URL =
            "ru.ruplaymarket.client.platform.workers.DownloadApkWorker.EXTRA_URL"
    }
}
