/*
 * Dialog state that carries one update-check interval as its initial option.
 */
package app.installer2

import app.ui4.UiDialogState
import options.UpdateCheckInterval

data class UpdatesCheckIntervalDialog(
    val initialOption: UpdateCheckInterval
) : UiDialogState()
