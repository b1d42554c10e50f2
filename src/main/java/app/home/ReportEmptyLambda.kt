/*
 * Sends the user to the login screen by posting the login route as a PushCommand side effect, with
 * no state change.
 */
package app.home

import login.navigation.LoginDestination as LoginRoute
import app.navigation2.PushCommand
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class ReportEmptyLambda : suspend (SimpleSyntax<CompilationDetailsState, PushCommand>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<CompilationDetailsState, PushCommand>) {
        syntax.postSideEffect(PushCommand(LoginRoute.route))
    }
}
