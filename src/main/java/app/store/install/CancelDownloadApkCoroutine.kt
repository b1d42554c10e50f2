/*
 * Handles a cancel-download broadcast: it reads the package name, looks the app up, cancels that
 * app's download work, and finishes the pending result on every path.
 */
package app.store.install

import android.content.BroadcastReceiver
import android.content.Intent
import market.ruplay.store.platform.broadcast_receivers.CancelDownloadApkWorkerReceiver
import outcome.Failure2
import outcome.Success

suspend fun cancelDownloadApkCoroutine(
    intent: Intent,
    receiver: CancelDownloadApkWorkerReceiver,
    result: BroadcastReceiver.PendingResult
) {
    try {
        // A missing extra makes !! throw, which the catch below swallows.
        val packageName =
            intent.getStringExtra("ru.ruplaymarket.client.platform.broadcast_receivers.EXTRA_PACKAGE_NAME")!!
        val getApp = receiver.getApp.fetch(packageName)
        // A Failure2 lookup cancels nothing and ends quietly.
        when (getApp) {
            is Failure2 -> {}
            is Success -> {
                val app = getApp.data
                receiver.downloadWorker.cancel(app)
            }
        }
    } catch (e: Exception) {
        // Errors are dropped; the pending result is still finished.
    } finally {
        // Runs after success, failure or exception, so the broadcast's pending result is released.
        result.finish()
    }
}
