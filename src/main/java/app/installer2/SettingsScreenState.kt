package app.installer2

import app.models.TaskCallback
import app.models.TaskState
import app.results.Result
import app.settings.SettingOption
import app.ui4.UiDialogState

data class SettingsScreenState(
    val downloadModeOptions: List<SettingOption>,
    val updatesCheckIntervalOptions: List<SettingOption>,
    val installAppModeOptions: List<SettingOption>,
    val themeModeOptions: List<SettingOption>,
    val autoUpdateModeOptions: List<SettingOption>,
    val optionsDialog: UiDialogState?,
    val settingsValues: Result?,
    val clearingApkLoading: Boolean,
    val failure: TaskState?
) : TaskCallback {

    /**
     * Replaces only failure and leaves every other field unchanged; a null argument clears the
     * failure.
     */
    override fun onTask(failure: TaskState?) =
        copy(failure = failure)
}
