package email.restore

import app.auth.flow.VerificationStep
import app.mvi.StateSyntax
import app.mvi.syntax.emit
import app.navigation2.PushCommand
import kotlinx.coroutines.CoroutineScope
import login.navigation.CaptchaRoute

suspend fun CoroutineScope.sendVerificationContinuation(syntax: StateSyntax<RestoreEmailState>) {
    // Surrounding whitespace is trimmed before the email goes into the captcha route.
    val email = syntax.state.email.trim()
    val route = CaptchaRoute.buildRoute(VerificationStep.RestoreSendVerification, email, "code")
    // Pushes the captcha route; the two trailing arguments are passed as null.
    syntax.emit(PushCommand(6, route, null, null))
}
