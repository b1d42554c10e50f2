package app.installer2

import app.settings.SettingOption
import app.ui4.UiDialogState

/**
 * Carries the option that is selected when the dialog opens.
 */
data class UpdatesCheckIntervalDialog(
    val initialOption: SettingOption
) : UiDialogState()
