package app.install2

import android.app.PendingIntent
import android.os.SystemClock
import android.support.v4.media.session.b_2
import app.coroutine.state.CoroutineScope
import app.models.AppWithStatus
import app.store.install.PackageAction
import intents.PendingIntentFlags
import errors.toError
import market.ruplay.store.platform.broadcast_receivers.InstallCompletedReceiver
import results.Failure
import results.Success

class UninstallApp(
    private val useCases: InstallUseCases,
    private val request: AppWithStatus
) {
    suspend operator fun invoke(emitter: CoroutineScope) {
        val installedApk = request.installedApk
        val app = request.info
        // If there is an installed APK, the app should be uninstalled
        if (installedApk != null) {
            val context = useCases.dispatcher.context
            val packageName = app.packageName
            val result = try {
                val packageInstaller = context.packageManager.packageInstaller
                // Request code taken from elapsed time. toInt keeps only the low 32 bits.
                val requestCode = SystemClock.elapsedRealtime().toInt()
                // Only requests the uninstall. The outcome is reported later through the broadcast
                // to InstallCompletedReceiver.
                packageInstaller.uninstall(
                    packageName,
                    PendingIntent.getBroadcast(
                        context,
                        requestCode,
                        InstallCompletedReceiver.createIntent(context, packageName, PackageAction.Delete),
                        PendingIntentFlags.mutable or PendingIntent.FLAG_UPDATE_CURRENT
                    ).intentSender
                )
                // Success means only that the request was submitted, not that the app is gone.
                Success(Unit)
            } catch (e: Exception) {
                b_2.K(e)
                Failure(e.toError())
            }
            emitter.emit(result)
            // An installed app is uninstalled without clearing APK files or syncing status.
            return
        }
        // Otherwise clear the downloaded APK files
        val clearApkFilesResult = useCases.clearApkFiles.perform(app.latestApk)
        emitter.emit(clearApkFilesResult)
        // Then sync the app status
        val syncResult = useCases.syncAppStatus.perform(app)
        emitter.emit(syncResult)
    }
}
