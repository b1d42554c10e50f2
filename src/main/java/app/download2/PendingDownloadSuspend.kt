/*
 * Marks a package as PendingDownload in the controller's status repository, suspending until that
 * update returns.
 */
package app.download2

import app.models.InstallStep

class PendingDownloadSuspend(
    val downloader: DownloadController,
    val packageName: String
) {

    suspend operator fun invoke() {
        downloader.statusRepository.updateStatus(
            packageName,
            InstallStep.PendingDownload
        )
    }
}
