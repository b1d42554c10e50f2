package app.details

import app.analytics.events.AnalyticsEvent
import app.mvi.StateSyntax
import app.mvi.sendSideEffect
import app.navigation2.PushCommand
import login.navigation.LoginDestination

/**
 * Reports the mark action to analytics and then sends the user to the login screen; it never
 * changes screen state itself.
 */
class MarkEventEffect(private val viewModel: AppDetailsViewModel) {
    suspend operator fun invoke(scope: StateSyntax<AppDetailsScreenState, NavigationSideEffect>) {
        val viewModel = this.viewModel
        viewModel.sendMetricaEvent.send(AnalyticsEvent("MARK"))
        scope.sendSideEffect(NavigationSideEffect(PushCommand(LoginDestination.route)))
    }
}
