/*
 * Snapshot of one file download; with all defaults it describes a download not yet scheduled.
 */
package app.models

data class FileDownloadingProgress(
    val fileSize: Long = 0,
    val downloadedSize: Long = 0,
    val fileUrl: String = "",
    val status: DownloadStatus = DownloadStatus.NotScheduled,
    val throwable: Throwable? = null
) {
    val progress: Float = run {
        // With fileSize 0, 0/0 gives NaN and 5/0 gives Infinity, and both become 0.
        val f = downloadedSize.toFloat() / fileSize
        when {
            f.isNaN() -> 0f
            f.isInfinite() -> 0f
            else -> f
        }
    }

    val percent = (progress * 100).toInt()
}
