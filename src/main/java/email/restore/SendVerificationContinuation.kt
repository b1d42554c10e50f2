/*
 * Builds a captcha route for the restore verification step from the email in state, then pushes it
 * as a navigation command through the same syntax whose state it read.
 */
package email.restore

import app.auth.flow.VerificationStep
import app.navigation2.NavCommand
import app.navigation2.PushCommand
import kotlinx.coroutines.CoroutineScope
import login.navigation.CaptchaRoute
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun CoroutineScope.sendVerificationContinuation(syntax: SimpleSyntax<RestoreEmailState, NavCommand>) {
    val email = syntax.state.email.trim()
    val route = CaptchaRoute.buildRoute(VerificationStep.RestoreSendVerification, email, "code")
    syntax.postSideEffect(PushCommand(route))
}
