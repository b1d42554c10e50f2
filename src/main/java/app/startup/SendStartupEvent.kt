/*
 * Posts a navigation side effect that pushes the login route. It uses neither the view model nor
 * the current state.
 */
package app.startup

import app.navigation2.PushCommand
import login.navigation.LoginDestination
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SendStartupEvent {
    suspend operator fun invoke(data: SimpleSyntax<NewsDetailsState, Any>) {
        // Pushes the login route path with no arguments.
        data.postSideEffect(PushCommand(LoginDestination.route))
    }
}
