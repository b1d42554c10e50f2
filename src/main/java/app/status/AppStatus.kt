package app.status

import app.models.DownloadStatus
import app.models.FileDownloadingProgress
import app.models.InstallState
import app.models.InstallStep

/** A row of the app_status table: where one package stands in download and install. */
data class AppStatus(
    @JvmField val packageName: String,
    @JvmField val status: InstallState,
    @JvmField val action: InstallStep,
    @JvmField val downloadingStatus: DownloadStatus,
    @JvmField val fileSize: Long? = null,
    @JvmField val fileUrl: String? = null,
    @JvmField val downloadedSize: Long? = null,
    @JvmField val installProgress: Float? = null,
    @JvmField val copyingProgress: Float? = null,
    @JvmField val installSessionId: Long? = null,
    @JvmField val installedVersionName: String? = null,
    @JvmField val installedVersionCode: Long? = null,
)

/** The download part of a row, as the progress the screens and the service show. */
fun AppStatus.toFileDownloadingProgress() = FileDownloadingProgress(fileSize ?: 0, downloadedSize ?: 0, fileUrl.orEmpty(), downloadingStatus)
