/*
 * Registers a user from the form state: checks the two passwords, sends a RegisterRequest through
 * the gateway, and on success records an analytics event and pushes the verify-email route.
 */
package app.register

import app.analytics.events.AnalyticsEvent
import app.models.RegisterRequest
import app.navigation2.PushCommand
import arrow.core.Either
import login.navigation.VerifyEmailRoute
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun startupLoader(syntax: SimpleSyntax<RegisterState, PushCommand>, viewModel: MainViewModel) {
    syntax.reduce { state.copy(isRegistering = true) }
    val state = syntax.state
    // Passwords must match and must not be blank before the request is sent
    if (state.password.value != state.passwordRepeat.value) {
        // Mismatch is checked before blankness, so "" against "a" maps to code 0, not 1.
        syntax.reduce(ErrorMessageMapper(viewModel, 0))
        return
    }
    if (state.password.value.isBlank()) {
        syntax.reduce(ErrorMessageMapper(viewModel, 1))
        return
    }

    val request = RegisterRequest(
        email = state.email.value.trim(),
        password = state.password.value,
        nickname = state.nickname.value
    )
    // A Left is reduced through onTask on the snapshot.
    when (val result = viewModel.gateway(request)) {
        is Either.Left -> syntax.reduce { state.onTask(result.value) }
        is Either.Right -> {
            viewModel.sendMetricaEvent(AnalyticsEvent.REGISTRATION)
            val route = VerifyEmailRoute.buildRoute(syntax.state.email.value.trim())
            syntax.postSideEffect(PushCommand(route))
        }
    }
    // this.state picks the reducer's current state; a bare state would resolve to the local
    // snapshot.
    syntax.reduce { this.state.copy(isRegistering = false) }
}
