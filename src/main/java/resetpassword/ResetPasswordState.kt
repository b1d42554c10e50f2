/*
 * Immutable screen state for password reset; onTask stores a task outcome in failure and leaves
 * every other field unchanged.
 */
package resetpassword

import app.models.TaskCallback
import app.models.TaskState
import app.navigation2.FieldResult

data class ResetPasswordState(
    val token: FieldResult,
    val password: FieldResult,
    val passwordRepeat: FieldResult,
    val isSubmitting: Boolean,
    val failure: TaskState?,
) : TaskCallback {
    /**
     * Passing null clears any stored failure.
     */
    override fun onTask(task: TaskState?): ResetPasswordState = copy(failure = task)
}
