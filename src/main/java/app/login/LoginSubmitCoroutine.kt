/*
 * Submits the login form: it marks the state as entering, builds a request from the trimmed email
 * and the raw password, and runs refreshSyncAction inside an Either scope, where a TaskState
 * failure ends the block early.
 */
package app.login

import app.analytics.events.AnalyticsEvent
import app.models.LoginRequest
import app.models.TaskState
import app.navigation2.NavCommand
import app.navigation2.PopToCommand
import app.repository.refreshSyncAction
import arrow.core.Either
import arrow.core.continuations.either
import login.navigation.LoginDestination
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun loginSubmitCoroutine(flowCollector: SimpleSyntax<LoginScreenState, NavCommand>, viewModel: LoginViewModel) {
    flowCollector.reduce { state.copy(isEntering = true) }
    // The state is read after the reduce above, so the request uses the fields as they stand at
    // submit time, and only the email is trimmed.
    val loginRequest: LoginRequest = LoginRequest(
        flowCollector.state.email.trim(),
        flowCollector.state.password
    )
    when (
        val result = either<TaskState, Unit> { refreshSyncAction(this, viewModel.repository.repo, loginRequest) }
            // a failure goes into the state, where the screen shows it
            .onLeft { error -> flowCollector.reduce { state.onTask(error) } }
    ) {
        is Either.Right -> {
            viewModel.sendMetricaEvent.send(AnalyticsEvent.LOGGED_IN)
            // On success the login event is sent first, then the navigation side effect pops back
            // to LoginDestination.
            flowCollector.postSideEffect(PopToCommand(LoginDestination))
        }

        is Either.Left -> {}
    }
    // This runs after both branches, so the entering flag is cleared after success and after
    // failure alike.
    flowCollector.reduce { state.copy(isEntering = false) }
}
