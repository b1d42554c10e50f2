/*
 * Sends a UserLoginClicked analytics event labelled "MARK" through the view model, then posts a
 * push command to the login route, so the event is handed off before navigation is requested.
 */
package app.details

import app.analytics.events.UserLoginClicked
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax as StateSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect as sendSideEffect
import app.navigation2.NavCommand
import app.navigation2.PushCommand
import login.navigation.LoginDestination

class MarkEventEffect(private val viewModel: AppDetailsViewModel) {
    suspend operator fun invoke(scope: StateSyntax<AppDetailsScreenState, NavCommand>) {
        val viewModel = this.viewModel
        viewModel.sendMetricaEvent.send(UserLoginClicked("MARK"))
        scope.sendSideEffect(PushCommand(LoginDestination.route))
    }
}
