/*
 * Posts a navigation side effect that pushes the login destination's route, and reads or changes
 * no screen state.
 */
package app.home.viewmodel

import app.navigation2.PushCommand
import login.navigation.LoginDestination
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class OpenHomeFlow {
    suspend operator fun invoke(flow: SimpleSyntax<MainScreenState, Any>) {
        flow.postSideEffect(
            NavigationEffect(PushCommand(LoginDestination.route))
        )
    }
}
