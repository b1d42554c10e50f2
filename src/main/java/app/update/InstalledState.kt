/*
 * Holds the installed-apps screen state and applies task results: a non-null task becomes the
 * failure and ends loading, while null clears only the failure.
 */
package app.update

import app.models.AppWithStatus
import app.models.TaskCallback
import app.models.TaskState

data class InstalledState(
    val showDescriptionBannerFlow: Boolean,
    val isLoading: Boolean,
    val apps: List<AppWithStatus>,
    val failure: TaskState?
) : TaskCallback {
    override fun onTask(task: TaskState?): InstalledState {
        return if (task != null) {
            copy(isLoading = false, failure = task)
        } else {
            copy(failure = null)
        }
    }
}
