/*
 * Cancels one package's download. It tears down the active listener only if that listener is for
 * this package, drops the package from jobs, and resets its step.
 */
package app.download

import app.models.InstallStep
import flow.updateApp
import market.ruplay.store.platform.services.DownloadingService

class StopPackageDownloadJob(
    private val service: DownloadingService,
    private val packageName: String
) {
    suspend operator fun invoke() {
        // A different package's active download keeps running, and the service stays in
        // foreground.
        if (service.listeningJob?.packageName == packageName) {
            service.listeningJob?.run {
                job.cancel()
                service.manager.remove(downloadId)
            }
            service.listeningJob = null
            service.stopForeground(true)
        }
        service.jobs.remove(packageName)

        // Runs even when the package was not active, so its step and progress always end as
        // NoAction and null.
        service.updateAction().updateApp(
            packageName = packageName,
            step = InstallStep.NoAction,
            progress = null
        )
    }
}
