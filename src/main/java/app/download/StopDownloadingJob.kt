/*
 * Stops the service's current download. It cancels the listening Job, removes the id from the
 * manager, leaves foreground, clears all jobs, then resets that app's step.
 */
package app.download

import app.models.InstallStep
import flow.updateApp
import market.ruplay.store.platform.services.DownloadingService

class StopDownloadingJob(private val service: DownloadingService) {
    suspend operator fun invoke() {
        // Captured first because listeningJob is nulled below. A null here means nothing was
        // active, so no app update is sent.
        val packageName = service.listeningJob?.packageName
        service.listeningJob?.run {
            job.cancel()
            service.manager.remove(downloadId)
        }
        service.listeningJob = null
        service.stopForeground(true)
        service.jobs.clear()

        if (packageName != null) {
            service.updateAction().updateApp(
                packageName = packageName,
                step = InstallStep.NoAction,
                progress = null
            )
        }
    }
}
