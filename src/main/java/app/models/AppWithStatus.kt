/*
 * Joins an app with its install state, current step, and the download, copy and install progress
 * values that make up its overall progress.
 */
package app.models

data class AppWithStatus(
    val info: App,
    val status: InstallState,
    val action: InstallStep,
    val installedApk: InstalledApk?,
    val installProgress: Float?,
    val copyingProgress: Float?,
    val installSessionId: Long?,
    val downloadingProgress: FileDownloadingProgress,
){
    /**
     * The download fills the first third; after that, 0.33 plus a third each of install and copy
     * progress; for example, install 0.5 and copy 1 give about 0.83.
     */
    fun getOverallProgress(): Float {
        val result = if(action == InstallStep.Downloading)
            downloadingProgress.progress/3
        else
            (0.33f + ((installProgress ?: 0f)/3 + (copyingProgress ?: 0f)/3))

        // A NaN result is reported as 0.
        if (result.isNaN()) return 0f
        return result
    }
}
