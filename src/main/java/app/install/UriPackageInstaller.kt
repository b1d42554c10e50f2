/*
 * Copies a downloaded APK file into a PackageInstaller session and commits it, returning a Result.
 * install first picks install or update from the installed-APK record and sets the status to
 * CopyingApk. It then opens the file, creates a session and registers it with the InstallerHelper
 * on the main thread. Next it streams the bytes with throttled progress updates, sets the status
 * to Installing and commits with a broadcast aimed at InstallCompletedReceiver. Success only means
 * the commit was handed to the platform, not that the package is installed yet.
 */
package app.install

import ads.PlatformApiCompat
import app.installer.InstallerHelper
import installer.AppInstaller
import app.result.Failure
import app.result.Result
import app.result.Success
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import app.models.App
import app.models.InstallStep
import app.models.InsufficientStorage
import app.models.Unspecified
import intents.PendingIntentFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import app.store.install.PackageAction
import app.status.ApkStatusRepository
import market.ruplay.store.platform.broadcast_receivers.InstallCompletedReceiver
import app.repository.AppRepository
import java.io.FileNotFoundException
import java.io.IOException

class UriPackageInstaller(
    val context: Context,
    val appStore: ApkStatusRepository,
    val statusRepository: AppRepository,
    val dispatcher: InstallerHelper
) : AppInstaller {
    override suspend fun install(app: App): Result<Unit> {
        val apk = app.latestApk
        val uri = Uri.fromFile(appStore.apkDataSource.getApkFile(apk.packageName)).toString()
        // The choice between install and update is made before copying and goes to the completion
        // receiver.
        val action =
            if (appStore.installedApkDataSource.getInstalledApk(apk.packageName) == null) {
                // Install is chosen when there is no installed-APK record for the package; any
                // existing record gives Update.
                PackageAction.Install
            } else {
                PackageAction.Update
            }

        statusRepository.updateStatus(app.packageName, InstallStep.CopyingApk)
        // Progress is reset to zero before copying so a previous attempt's value is not shown.
        statusRepository.statusDao.updateProgress(app.packageName, 0f, 0f)
        try {
            val inputStream = context.contentResolver.openInputStream(Uri.parse(uri))
            if (inputStream != null) {
                inputStream.use { input ->
                    val installer = context.packageManager.packageInstaller
                    val sessionParams =
                        PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL).apply {
                            // Declaring the size lets the platform check storage before any bytes
                            // are written.
                            setSize(app.latestApk.size)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                // On Android 12 and later the session asks to proceed without a
                                // user confirmation prompt where the platform allows it.
                                setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED)
                                setInstallScenario(PackageManager.INSTALL_SCENARIO_FAST)
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                PlatformApiCompat.markUserInstall(this)
                            }
                        }
                    val sessionId: Int
                    val session: PackageInstaller.Session
                    try {
                        sessionId = installer.createSession(sessionParams)
                        session = installer.openSession(sessionId)
                    } catch (e: IOException) {
                        // An IOException from creating or opening the session is reported as
                        // insufficient storage, carrying the APK size.
                        return Failure(InsufficientStorage(app.latestApk.size))
                    }
                    // The session id is stored with the status so the session can be matched to
                    // this package.
                    statusRepository.updateStatus(app.packageName, InstallStep.CopyingApk, sessionId.toLong())
                    // Session bookkeeping has to run on the main thread
                    withContext(Dispatchers.Main) { dispatcher.trackSession(installer, sessionId, app, this@UriPackageInstaller) }

                    try {
                        // A single stream named after the package is written from offset 0, with
                        // the APK size as its declared length.
                        session.openWrite(apk.packageName, 0, apk.size).use { output ->
                            var total = 0L
                            var lastProgress = 0F
                            val buffer = ByteArray(1024)
                            var byteCount = input.read(buffer)
                            while (byteCount >= 0) {
                                output.write(buffer, 0, byteCount)
                                total += byteCount
                                // With a 1,000,000-byte APK and 1024-byte reads, the first update
                                // comes after 49 reads (total 50,176, progress 0.050176). The next
                                // comes at 98 reads (total 100,352), so updates come roughly every
                                // 5%.
                                val progress = total / apk.size.toFloat()
                                // Only report progress in steps larger than 5%
                                if (progress - lastProgress > 0.05f) {
                                    lastProgress = progress
                                    statusRepository.statusDao.updateProgress(app.packageName, 0f, progress)
                                }
                                byteCount = input.read(buffer)
                            }

                            // fsync makes the written bytes durable before the session is
                            // committed.
                            session.fsync(output)
                            statusRepository.updateStatus(app.packageName, InstallStep.Installing, sessionId.toLong())
                        }
                    } catch (e: Exception) {
                        // Copy failed: report it without committing the session
                        withContext(NonCancellable) { installApp(app) }
                        // Returning here skips the commit, so the session stays open
                        // and uncommitted, and install returns a Failure.
                        return Failure(Unspecified.INSTANCE)
                    }

                    // The request code comes from the elapsed-realtime clock truncated to Int, so
                    // successive installs normally get separate PendingIntents. The intent is
                    // mutable because the platform adds its status extras to it.
                    val intentSender =
                        PendingIntent.getBroadcast(
                                context,
                                SystemClock.elapsedRealtime().toInt(),
                                InstallCompletedReceiver.createIntent(
                                    context,
                                    app.packageName,
                                    action
                                ),
                                PendingIntentFlags.mutable or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                            .intentSender
                    // The commit is asynchronous: the outcome reaches InstallCompletedReceiver
                    // along with the chosen action, after install has already returned.
                    session.commit(intentSender)
                    session.close()
                }
            }
        } catch (e: FileNotFoundException) {
            // This catch is reached when the resolver cannot open the APK file.
            withContext(NonCancellable) { installApk(apk, app) }
            return Failure(Unspecified.INSTANCE)
        }
        return Success(Unit)
    }
}
