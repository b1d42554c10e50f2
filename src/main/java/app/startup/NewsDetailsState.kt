/*
 * Holds the news details screen state; as a TaskCallback it records a task outcome by returning a
 * copy with failure set, where null clears it.
 */
package app.startup

import app.models.AppWithStatus
import app.models.NewsItem
import app.models.TaskCallback
import app.models.TaskState

data class NewsDetailsState(
    val app: AppWithStatus?,
    val isLoading: Boolean,
    val newsItem: NewsItem?,
    val showLoginRequiredDialogForPayment: Boolean,
    val showEmailRequiredDialogForPayment: Boolean,
    val failure: TaskState?
) : TaskCallback {
    override fun onTask(task: TaskState?): Any {
        return copy(failure = task)
    }
}
