/*
 * Immutable showcase screen state that answers task reports with an updated copy of itself.
 */
package app.showcase

import app.models.AppCardModel
import app.models.TaskCallback
import app.models.TaskState

data class AppsShowcaseState(
    @JvmField val showcaseName: String,
    @JvmField val isRefreshing: Boolean,
    @JvmField val isLoading: Boolean,
    @JvmField val apps: List<AppCardModel>?,
    @JvmField val failure: TaskState?,
) : TaskCallback {
    override fun onTask(task: TaskState?): Any {
        // A null task keeps the loading flags unchanged and only clears failure.
        return if (task != null) copy(isRefreshing = false, isLoading = false, failure = task) else copy(failure = null)
    }
}
