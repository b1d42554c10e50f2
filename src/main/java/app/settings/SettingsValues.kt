package app.settings

import options.AutoUpdateSettings
import options.DownloadStatus
import options.InstallActionSettings
import options.UpdateCheckInterval

/** The download and update settings as the settings screen shows them, read together from [AppSettings]. */
data class SettingsValues(
    val downloadMode: DownloadStatus,
    val updatesCheckInterval: UpdateCheckInterval,
    val installMode: InstallActionSettings,
    val autoUpdateMode: AutoUpdateSettings,
)
