/*
 * Posts a navigation side effect that pushes SignInRoute's route, and leaves the screen state
 * unchanged.
 */
package app.login

import app.navigation2.NavCommand
import app.navigation2.PushCommand
import login.navigation.SignInRoute
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun resetFailureCoroutine(flowCollector: SimpleSyntax<LoginScreenState, NavCommand>) {
    flowCollector.postSideEffect(PushCommand(SignInRoute.route))
}
