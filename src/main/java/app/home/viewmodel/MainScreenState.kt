/*
 * Holds the immutable main-screen UI state that Orbit reducers replace with copies, covering
 * showcase and news lists, refresh flags, dialog visibility and the self-update flag.
 */
package app.home.viewmodel

import options.DownloadStatus
import app.models.AppWithStatus
import app.models.TaskCallback
import app.models.TaskState

/**
 * State of the main screen.
 * [onTask] stores the given task state as [failure].
 */
data class MainScreenState(
    val isRefreshingSwipe: Boolean,
    val isRefreshingInternet: Boolean,
    val isLoading: Boolean,
    val showcases: List<Any>,
    val scheduledShowConnectionIsBack: Boolean,
    val fetchedFromCache: Boolean,
    val failureLoadingShowcases: TaskState?,
    val hasSelfUpdate: Boolean,
    val ownAppWithStatus: AppWithStatus?,
    val downloadMode: DownloadStatus,
    val showNewYearDialog: Boolean,
    val news: List<Any>,
    val showLoginRequiredForBuyingApp: Boolean,
    val showEmailRequiredForBuyingApp: Boolean,

    val failure: TaskState?,
) : TaskCallback {
    /**
     * Returns a new state instead of changing this one, so the caller must keep the returned copy;
     * every other field stays the same.
     */
    override fun onTask(state: TaskState) =
        copy(failure = state)
}
