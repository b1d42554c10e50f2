/*
 * Immutable state of the updates screen, replaced by copying in Orbit reducers. As a TaskCallback,
 * onTask builds the next state from a task result: a non-null task becomes the failure and stops
 * both the swipe refresh and the loading indicator. A null task clears only the failure, leaving
 * every other flag unchanged, so a refresh still in progress keeps showing.
 */
package app.update2

import app.models.AppWithStatus
import app.models.TaskCallback
import app.models.TaskState

data class UpdatesState(
    val isRefreshingSwipe: Boolean = false,
    val isLoading: Boolean = false,
    val isRefreshingInternet: Boolean = false,
    val apps: List<AppWithStatus>? = emptyList(),
    val apkCorruptedError: AppWithStatus? = null,
    val installingApp: AppWithStatus? = null,
    val hasScheduleShowConnectionIsBackWorker: Boolean = false,
    val loadingFailure: TaskState? = null,
    val fetchedFromCache: Boolean = false,
    val failure: TaskState? = null,
) : TaskCallback {
    override fun onTask(task: TaskState?): UpdatesState {
        return if (task != null) {
            copy(
                isRefreshingSwipe = false,
                isLoading = false,
                failure = task,
            )
        } else {
            copy(failure = null)
        }
    }
}
