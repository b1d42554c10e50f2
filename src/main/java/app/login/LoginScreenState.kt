/*
 * Holds the login form state; onTask returns a copy carrying the given failure, and null clears
 * it.
 */
package app.login

import app.models.TaskCallback
import app.models.TaskState

data class LoginScreenState(
    val email: String,
    val password: String,
    val isEntering: Boolean,
    val failure: TaskState?,
) : TaskCallback {
    override fun onTask(failure: TaskState?): LoginScreenState = copy(failure = failure)
}
