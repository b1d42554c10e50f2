package app.login

import api.UrlBuilder
import app.analytics.events.AnalyticsEvent
import app.details.FunctionDispatcher
import app.models.LoginRequest
import app.navigation.dispatchResult
import app.navigation2.PopToCommand
import dsl.dispatch
import dsl.send
import login.navigation.NavDestination
import result.Failure
import result.Success
import app.repository.RefreshSyncAction
import syntax.FlowCollector

suspend fun loginSubmitCoroutine(flowCollector: FlowCollector, viewModel: LoginViewModel) {
    // Dispatched before the state reads below, ahead of the network call.
    flowCollector.dispatch(FunctionDispatcher(29))
    val loginRequest: LoginRequest = LoginRequest(
        (flowCollector.getState() as LoginScreenState).email.trim(),
        (flowCollector.getState() as LoginScreenState).password
    )
    when (
        val result = dispatchResult(
            UrlBuilder.safeCall(RefreshSyncAction(viewModel.repository.repo, loginRequest, null)),
            flowCollector
        )
    ) {
        is Success -> {
            // The analytics event is sent only on success, before navigating away.
            viewModel.sendMetricaEvent.send(AnalyticsEvent.LOGGED_IN)
            flowCollector.send(PopToCommand(NavDestination.afterLogin))
        }

        is Failure -> {}
    }
    // Runs on both branches so the entering flag never stays set.
    flowCollector.dispatch(StateSelector(0))
}
