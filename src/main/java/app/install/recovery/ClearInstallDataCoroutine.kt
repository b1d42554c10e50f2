package app.install.recovery

suspend fun BaseActivity.clearInstallData() {
    // Any failed cleanup step stops the remaining steps without surfacing an error.
    runCatching {
        // Clear notifications
        clearAllNotifications.cancelNotifications()
        fetchUpdates()
        // Clear APK cache
        clearApkFiles.setEnabled(false)
    }
}
