/*
 * Holds the search screen's immutable state. onTask returns a copy with only failure replaced by
 * the given task, so a null task clears it.
 */
package app.search

import app.flow2.ListFlow
import app.models.AppWithStatus
import app.models.InstallingAppInfo
import app.models.SearchHistoryEntry
import app.models.TaskCallback
import app.models.TaskState

data class SearchAppsScreenState(
    val query: String,
    val appliedQuery: String? = null,
    val searchHistory: List<SearchHistoryEntry>? = null,
    val apps: ListFlow? = null,
    val apkCorruptedError: AppWithStatus? = null,
    val installingApp: InstallingAppInfo? = null,
    val isLoadingHistory: Boolean,
    val failure: TaskState? = null
) : TaskCallback {
    override fun onTask(task: TaskState?): SearchAppsScreenState = copy(failure = task)
}
