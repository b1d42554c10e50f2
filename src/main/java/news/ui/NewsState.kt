/*
 * Holds the news screen state; onTask records a task failure by copying it in.
 */
package news.ui

import app.models.TaskCallback
import app.models.TaskState

data class NewsState(
    val news: List<*>,
    val isLoading: Boolean,
    val failure: TaskState?,
) : TaskCallback {
    override fun onTask(task: TaskState?) = copy(failure = task)
}
