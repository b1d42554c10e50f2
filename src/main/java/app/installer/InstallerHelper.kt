package app.installer

import android.content.Context
import android.content.pm.PackageInstaller
import android.os.Handler
import android.os.Looper
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.models.App
import market.ruplay.store.platform.workers.CancelInstallWorker
import java.util.concurrent.TimeUnit

/**
 * Keeps one PackageInstaller session callback per package while its install runs: once the session
 * is nearly done (the system may now be asking the user) a cancel-install check is scheduled, and
 * the callback goes when the session finishes or the result arrives.
 */
class InstallerHelper(val context: Context, variant: Int) {
    private val callbacks = mutableMapOf<String, PackageInstaller.SessionCallback>()

    fun trackSession(installer: PackageInstaller, sessionId: Int, app: App) {
        val callback = object : PackageInstaller.SessionCallback() {
            override fun onCreated(id: Int) = Unit
            override fun onBadgingChanged(id: Int) = Unit
            override fun onActiveChanged(id: Int, active: Boolean) = Unit
            override fun onProgressChanged(id: Int, progress: Float) {
                if (id == sessionId && progress > 0.8f) scheduleCancelInstall(app.packageName)
            }
            override fun onFinished(id: Int, success: Boolean) {
                if (id == sessionId) onDestroy(app.packageName)
            }
        }
        onDestroy(app.packageName)
        callbacks[app.packageName] = callback
        installer.registerSessionCallback(callback, Handler(Looper.getMainLooper()))
    }

    fun onDestroy(packageName: String) {
        callbacks.remove(packageName)?.let { context.packageManager.packageInstaller.unregisterSessionCallback(it) }
    }

    /** In a second, CancelInstallWorker puts the package's status back if no install result came. */
    fun scheduleCancelInstall(packageName: String) {
        val request = OneTimeWorkRequestBuilder<CancelInstallWorker>().setInitialDelay(1, TimeUnit.SECONDS)
            .setInputData(workDataOf(CancelInstallWorker.EXTRA_PACKAGE_NAME to packageName)).build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork("market.ruplay.store.platform.workers.CancelInstallWorker.$packageName", ExistingWorkPolicy.KEEP, request)
    }
}
