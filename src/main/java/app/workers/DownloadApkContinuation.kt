/*
 * Downloads an app's APK for a worker. It first binds the app fetch and the app load for the
 * package. It then builds a DownloadManager request that writes to apks/<package>.apk, sends the
 * stored bearer token as a header and limits networks by the saved preference. Finally it enqueues
 * the request and hands tracking and the loaded app back to the worker.
 */
package app.workers

import android.app.DownloadManager
import android.net.Uri
import androidx.core.content.ContextCompat
import binding.ResultScope
import kotlinx.coroutines.flow.first
import market.ruplay.store.platform.workers.DownloadAppWorker
import store.domain.AppDownloadStateProvider
import providers.AppLoader
import settings.DownloadStatus
import app.settings.AppSettings
import java.io.File

internal suspend fun ResultScope.downloadApk(worker: DownloadAppWorker): Any? {
    val appSettings = worker.setting
    val packageName = worker.packageName
    // The fetched value is not kept; only binding it matters here.
    bind((worker.downloadStateProvider as AppDownloadStateProvider).repository.fetchApp(packageName))
    val app = bind((worker.appLoader as AppLoader).getApp(packageName))
    val apksPath = "apks"
    // Uses the first external files directory (where ApkFileStore reads); files go under its "apks" subfolder.
    val baseFolder = ContextCompat.getExternalFilesDirs(worker.context, null).first()
    val outputDirectory = File(baseFolder, apksPath)
    // Only one level is created, so the base files folder must already exist.
    if (!outputDirectory.exists()) {
        outputDirectory.mkdir()
    }
    val fileName = "$packageName.apk"
    val outputFile = File(outputDirectory, fileName)

    val accessToken = (appSettings as AppSettings).bearerTokens.flow.first().token
    // HIDDEN allows Wi-Fi only; VISIBLE allows Wi-Fi or mobile data.
    val notificationVisibility =
        when ((appSettings as AppSettings).networkPreference.flow.first()) {
            DownloadStatus.HIDDEN -> DownloadManager.Request.NETWORK_WIFI
            DownloadStatus.VISIBLE -> DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
        }
    val request =
        DownloadManager.Request(Uri.parse(worker.downloadUrl))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            .setDestinationUri(Uri.fromFile(outputFile))
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .addRequestHeader("rumarket-api", "Bearer $accessToken")
            .setAllowedNetworkTypes(notificationVisibility)
    val appPlatformSize = app.platform.size
    // The id is stored on the worker first, so tracking and later handling refer to the same
    // download.
    worker.downloadId = worker.downloadManager.enqueue(request)
    worker.trackDownload(worker.downloadId!!, appPlatformSize)
    return worker.handleDownloadedApp(app)
}
