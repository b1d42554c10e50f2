/*
 * Holds the immutable UI state of the settings screen: option lists for each dialog, the open
 * dialog, the loaded settings values, a loading flag and the last task failure.
 */
package app.installer2

import app.models.TaskCallback
import app.models.TaskState
import app.result.Result
import app.settings.SettingsValues
import app.ui4.UiDialogState
import options.AutoUpdateSettings
import options.DownloadStatus
import options.InstallActionSettings
import options.ThemeMode
import options.UpdateCheckInterval

data class SettingsScreenState(
    val downloadModeOptions: List<DownloadStatus>,
    val updatesCheckIntervalOptions: List<UpdateCheckInterval>,
    val installAppModeOptions: List<InstallActionSettings>,
    val themeModeOptions: List<ThemeMode>,
    val autoUpdateModeOptions: List<AutoUpdateSettings>,
    val optionsDialog: UiDialogState?,
    val settingsValues: Result<SettingsValues>?,
    val clearingApkLoading: Boolean,
    val failure: TaskState?
) : TaskCallback {

    /**
     * Returns a copy with only failure replaced and everything else kept; passing null clears an
     * earlier failure.
     */
    override fun onTask(failure: TaskState?): SettingsScreenState =
        copy(failure = failure)
}
