/*
 * Holds the immutable restore-email screen state; onTask returns a copy in which only failure is
 * replaced.
 */
package email.restore

import app.models.TaskCallback
import app.models.TaskState

data class RestoreEmailState(
    val email: String,
    val isSendingEmail: Boolean,
    val failure: TaskState?
) : TaskCallback {

    override fun onTask(task: TaskState?): RestoreEmailState = copy(failure = task)
}
