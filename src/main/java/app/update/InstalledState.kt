package app.update

import app.models.App
import app.models.TaskCallback
import app.models.TaskState

data class InstalledState(
    val showDescriptionBannerFlow: Boolean,
    val isLoading: Boolean,
    val apps: List<App>,
    val failure: TaskState?
) : TaskCallback<InstalledState> {
    /**
     * A non-null task records the failure and ends loading; a null task clears the failure but
     * leaves isLoading as it was.
     */
    override fun onTask(task: TaskState?): InstalledState {
        return if (task != null) {
            copy(isLoading = false, failure = task)
        } else {
            copy(failure = null)
        }
    }
}
