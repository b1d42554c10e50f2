/*
 * Reducer callbacks that fold a captured TaskState into the current screen state read from
 * ReduceScope.value, with the branch chosen by an integer kind. Some branches delegate to the
 * state's own onTask, while others copy the state with the task placed in one field. The returned
 * object is the new state, and the copy branches leave the input state unmodified.
 */
package app.navigation

import app.auth.AuthState
import app.details.AppDetailsScreenState
import app.home.viewmodel.MainScreenState
import app.install.AppInfo
import app.installer2.SettingsScreenState
import app.models.ErrorWrapper
import app.models.ErrorWrapperState
import app.models.TaskCallback
import app.models.TaskState
import app.mvi.ReduceScope
import app.navigation2.StateCommand
import app.register.RegisterState
import app.search.SearchAppsScreenState
import app.sendreview.SendReviewState
import app.update2.UpdatesState

/**
 * Applies [source] to a screen state, selected by [kind].
 */
class StateReducer(
    @JvmField val source: TaskState,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? {
        // Kinds 0 and 1 make the same call, as do kinds 3, 4 and 5. Any kind above 12 falls
        // through to the settings-error branch.
        return when (kind) {
            0 -> (scope as ReduceScope).let { (it.value as TaskCallback).onTask(source) }
            1 -> ((scope as ReduceScope).value as TaskCallback).onTask(source)
            2 -> ((scope as ReduceScope).value as AppDetailsScreenState).onTask(source)
            3 -> ((scope as ReduceScope).let { (it.value as AuthState).copy(source = source) })
            4 -> ((scope as ReduceScope).let { (it.value as AuthState).copy(source = source) })
            5 -> ((scope as ReduceScope).let { (it.value as AuthState).copy(source = source) })
            6 -> ((scope as ReduceScope).value as AuthState).copy(command = StateCommand(source))
            7 -> ((scope as ReduceScope).value as AppInfo).onTask(source)
            8 -> {
                val task = source
                // Field-level errors take precedence. Email, nickname and password each get their
                // value set to the message of the first error with that field name, or to an empty
                // string. For example, a single email error empties the other two, and
                // loadingState stays unchanged. Without field errors, the task becomes
                // loadingState instead.
                if (task is ErrorWrapper && task.error.fieldErrors.isNotEmpty()) {
                    val errors = task.error.fieldErrors
                    val state = (scope as ReduceScope).value as RegisterState
                    state.copy(
                        email =
                            state.email.copy(
                                value = errors.find { it.field == "email" }?.message ?: ""
                            ),
                        nickname =
                            state.nickname.copy(
                                value = errors.find { it.field == "nickname" }?.message ?: ""
                            ),
                        password =
                            state.password.copy(
                                value = errors.find { it.field == "password" }?.message ?: ""
                            ),
                    )
                } else {
                    ((scope as ReduceScope).value as RegisterState).copy(
                        loadingState = task
                    )
                }
            }

            9 -> ((scope as ReduceScope).value as UpdatesState).copy(uninstallState = source)
            10 -> ((scope as ReduceScope).value as MainScreenState).copy(
                loadingState = source
            )

            11 -> ((scope as ReduceScope).value as SearchAppsScreenState).onTask(source)
            12 -> ((scope as ReduceScope).value as SendReviewState).copy(
                loadingState = source
            )

            else -> ((scope as ReduceScope).value as SettingsScreenState).copy(
                error = ErrorWrapperState(source)
            )
        }
    }
}
