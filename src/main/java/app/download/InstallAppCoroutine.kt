/*
 * Runs one download through the service's shared state. The package joins the service's job set,
 * and downloads are serialized by the service's dispatcher lock. The service leaves its foreground
 * state once the set empties.
 */
package app.download

import android.app.DownloadManager
import android.app.Service
import android.net.Uri
import app.models.InstallStep
import app.result.Failure
import app.result.Success
import flow.updateApp
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.withLock
import market.ruplay.store.platform.services.DownloadingService
import options.DownloadStatus

/**
 * One download of the service: queued behind the one running, the APK fetched by DownloadManager
 * into the service's APK file (networks as the download mode says, the user's bearer token sent),
 * followed to its end, its checksum checked, then handed to the installer. A bad or missing file
 * is deleted and the app's status synced again.
 */
class InstallAppCoroutine(
    private val service: DownloadingService,
    private val packageName: String,
    private val appName: String,
    private val url: String,
) {
    suspend operator fun invoke() {
        // Registered before waiting for the lock, so removing the package from the set while it is
        // queued skips the download.
        service.jobs.add(packageName)
        service.dispatcher.withLock {
            // Cancelled while waiting for the download before it.
            if (packageName !in service.jobs) return
            val app = when (val result = service.appSession.fetch(packageName)) {
                is Success -> result.data
                is Failure -> return@withLock service.updateAction().updateApp(packageName, InstallStep.NoAction)
            }
            val file = service.getApkFile(packageName)
            // A file left from an earlier attempt is deleted, so the checksum check reads only
            // this download.
            if (file.exists()) file.delete()
            val networks = when (service.getSettings().downloadMode.flow.first()) {
                DownloadStatus.Wifi -> DownloadManager.Request.NETWORK_WIFI
                // Example: download mode Any allows both Wi-Fi and mobile networks, while Wifi
                // allows Wi-Fi only.
                DownloadStatus.Any -> DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
            }
            val request = DownloadManager.Request(Uri.parse(url)).setTitle(appName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationUri(Uri.fromFile(file))
                .setAllowedNetworkTypes(networks)
                .addRequestHeader("rumarket-api", "Bearer ${service.getSettings().bearerTokens.flow.first().token}")
            service.updateAction().updateApp(packageName, InstallStep.PendingDownload)
            val downloadId = service.manager.enqueue(request)
            // Published while the download is tracked, so the service can find the running
            // download and its coroutine's job; it is cleared once trackDownload returns.
            service.listeningJob = ListeningJob(packageName, downloadId, currentCoroutineContext().job)
            service.trackDownload(app, downloadId, packageName)
            service.listeningJob = null
            if (service.apkRepository.verifyChecksum(app.latestApk)) {
                service.downloadTracker.install(app)
            } else {
                service.apkRepository.deleteApk(app.latestApk)
                service.updateAction().updateApp(packageName, InstallStep.NoAction)
                service.downloadRepository.store(app)
            }
        }
        service.jobs.remove(packageName)
        // The foreground notification is removed only once no package is left queued or running.
        if (service.jobs.isEmpty()) service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
    }
}
