/*
 * Removes an app. If the request has an installed APK, it asks the system package installer to
 * uninstall the package and gives it a broadcast intent that reports back to
 * InstallCompletedReceiver as a delete. Otherwise it clears the app's latest downloaded APK and
 * then syncs the app's status.
 */
package app.install2

import android.app.PendingIntent
import android.os.SystemClock
import binding.ResultScope
import app.models.AppWithStatus
import app.store.install.PackageAction
import intents.PendingIntentFlags
import errors.toAppError
import market.ruplay.store.platform.broadcast_receivers.InstallCompletedReceiver
import app.result.Failure
import app.result.Success
import timber.log.Timber

class UninstallApp(
    private val useCases: InstallUseCases,
    private val request: AppWithStatus
) {
    suspend operator fun invoke(emitter: ResultScope) {
        val installedApk = request.installedApk
        val app = request.info
        // If there is an installed APK, the app should be uninstalled
        if (installedApk != null) {
            val context = useCases.dispatcher.context
            val packageName = app.packageName
            val result = try {
                val packageInstaller = context.packageManager.packageInstaller
                // The request code comes from elapsed time truncated to Int. FLAG_UPDATE_CURRENT
                // only matters when it matches an existing PendingIntent.
                val requestCode = SystemClock.elapsedRealtime().toInt()
                packageInstaller.uninstall(
                    packageName,
                    PendingIntent.getBroadcast(
                        context,
                        requestCode,
                        InstallCompletedReceiver.createIntent(context, packageName, PackageAction.Delete),
                        PendingIntentFlags.mutable or PendingIntent.FLAG_UPDATE_CURRENT
                    ).intentSender
                )
                // Success here means only that the request was handed to the system. The actual
                // result arrives later through the broadcast.
                Success(Unit)
            } catch (e: Exception) {
                Timber.e(e)
                // Any exception from the uninstall request is logged and becomes a Failure instead
                // of propagating.
                Failure(e.toAppError())
            }
            emitter.bind(result)
            return
        }
        // Otherwise clear the downloaded APK files
        val clearApkFilesResult = useCases.clearApkFiles.installApk(app.latestApk)
        emitter.bind(clearApkFilesResult)
        // Then sync the app status
        val syncResult = useCases.syncAppStatus.store(app)
        emitter.bind(syncResult)
    }
}
