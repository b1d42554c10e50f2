/*
 * Holds the registration form's four fields, the progress and offer flags and the last task
 * failure; onTask stores a task state as that failure.
 */
package app.register

import app.models.TaskCallback
import app.models.TaskState
import app.navigation2.FieldResult

data class RegisterState(
    val email: FieldResult,
    val nickname: FieldResult,
    val password: FieldResult,
    val passwordRepeat: FieldResult,
    val isRegistering: Boolean,
    val offerAccepted: Boolean,
    val failure: TaskState?
) : TaskCallback {
    /**
     * Returns a copy; any earlier failure is replaced.
     */
    override fun onTask(task: TaskState): RegisterState {
        return copy(failure = task)
    }
}
