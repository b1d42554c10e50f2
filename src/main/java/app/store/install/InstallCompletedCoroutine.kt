/*
 * Turns a PackageInstaller status broadcast into a call to the matching handler on
 * InstallCompletedReceiver, passing the package name read from the intent. Any exception,
 * including a missing package-name extra, is reported, and the pending result is finished in every
 * case.
 */
package app.store.install

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import log.ErrorLog
import market.ruplay.store.platform.broadcast_receivers.InstallCompletedReceiver

suspend fun installCompletedCoroutine(
    intent: Intent,
    receiver: InstallCompletedReceiver,
    context: Context,
    result: BroadcastReceiver.PendingResult
) {
    try {
        val packageName =
            intent.getStringExtra("market.ruplay.store.platform.broadcast_receivers.InstallCompletedReceiver.EXTRA_PACKAGE_NAME")!!
        // An intent with no status defaults to STATUS_PENDING_USER_ACTION, so it goes to
        // handleInstallIntent.
        val status =
            intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
        when (status) {
            PackageInstaller.STATUS_PENDING_USER_ACTION -> receiver.handleInstallIntent(
                intent,
                context,
                packageName
            )


            PackageInstaller.STATUS_SUCCESS -> receiver.handleInstallCompleted(
                intent,
                context,
                packageName
            )

            // These three failure codes share one handler that also gets the raw status; other
            // codes, such as STATUS_FAILURE_ABORTED, go to processInstallStatus.
            PackageInstaller.STATUS_FAILURE,
            PackageInstaller.STATUS_FAILURE_CONFLICT,
            PackageInstaller.STATUS_FAILURE_INCOMPATIBLE ->
                receiver.handleInstallFailure(context, intent, packageName, status)

            else ->
                receiver.processInstallStatus(intent, context, packageName)
        }
    } catch (e: Exception) {
        // The caught exception itself is not passed to the report.
        ErrorLog.report()
    } finally {
        result.finish()
    }
}
