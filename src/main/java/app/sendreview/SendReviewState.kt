/*
 * Holds the review screen's state. As a TaskCallback, it records a reported failure by returning a
 * copy with only the failure field replaced.
 */
package app.sendreview

import app.models.App
import app.models.TaskCallback
import app.models.TaskState

/** State of [SendReviewModel]. */
data class SendReviewState(
    val text: String,
    val maxTextLength: Int,
    val rate: Int,
    val isSending: Boolean,
    val app: App?,
    val failure: TaskState?,
) : TaskCallback {
    override fun onTask(failure: TaskState) = copy(failure = failure)
}
