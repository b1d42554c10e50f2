package app.installer

import android.content.Context
import android.content.pm.PackageInstaller
import android.os.Handler
import android.os.Looper
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.install.UriPackageInstaller
import app.install.prefetchApp
import app.install.rateApp
import app.models.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import market.ruplay.store.platform.workers.CancelInstallWorker
import java.util.concurrent.TimeUnit

/**
 * Keeps one PackageInstaller session callback per package while its install runs: the session's
 * progress goes to the app's status (rateApp: once nearly done, the system may now be asking the
 * user, a cancel-install check is scheduled), its end writes the progress full (prefetchApp), and
 * the callback goes when the session finishes or the result arrives.
 */
class InstallerHelper(val context: Context, variant: Int) {
    private val callbacks = mutableMapOf<String, PackageInstaller.SessionCallback>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun trackSession(installer: PackageInstaller, sessionId: Int, app: App, owner: UriPackageInstaller) {
        val callback = object : PackageInstaller.SessionCallback() {
            override fun onCreated(id: Int) = Unit
            override fun onBadgingChanged(id: Int) = Unit
            override fun onActiveChanged(id: Int, active: Boolean) = Unit
            override fun onProgressChanged(id: Int, progress: Float) {
                if (id == sessionId) scope.launch { owner.rateApp(app, progress) }
            }
            override fun onFinished(id: Int, success: Boolean) {
                if (id == sessionId) {
                    scope.launch { owner.prefetchApp(app) }
                    onDestroy(app.packageName)
                }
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
