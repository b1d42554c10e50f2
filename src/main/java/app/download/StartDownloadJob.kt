/*
 * Callable wrapper that passes one app, its download id and its package name to the service's
 * trackDownload.
 */
package app.download

import app.models.App
import market.ruplay.store.platform.services.DownloadingService

class StartDownloadJob(
    private val service: DownloadingService,
    private val request: App,
    private val downloadId: Long,
    private val packageName: String
) {
    suspend operator fun invoke() {
        service.trackDownload(request, downloadId, packageName)
    }
}
