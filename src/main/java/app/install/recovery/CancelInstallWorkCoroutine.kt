/*
 * Schedules a one-off WorkManager job for CancelInstallWorker that gets the package name as input
 * data and starts at least one second later.
 */
package app.install.recovery

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import market.ruplay.store.platform.workers.CancelInstallWorker

fun BaseActivity.cancelInstallWork(packageName: String) {
    val interactor = cancelInstallWorkerInteractor
    val workManager = WorkManager.getInstance(interactor.context)
    val builder = OneTimeWorkRequest.Builder(CancelInstallWorker::class.java).setInitialDelay(1L, TimeUnit.SECONDS)
    val map = HashMap<String, Any?>()
    map["market.ruplay.store.platform.workers.CancelInstallWorker.EXTRA_PACKAGE_NAME"] = packageName
    val data = Data.Builder().putAll(map).build()
    builder.setInputData(data)
    // With KEEP and a unique name built from the package name, a repeat call while that package's
    // job is still pending or running adds nothing.
    val request = builder.build()
    // Unique work chain keyed by the package name
    workManager.enqueueUniqueWork(
        "market.ruplay.store.platform.workers.CancelInstallWorker.$packageName",
        ExistingWorkPolicy.KEEP,
        listOf(request)
    )
}
