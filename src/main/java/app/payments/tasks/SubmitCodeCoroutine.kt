/*
 * Submits the entered code: the code fields are joined into one string and paired with the state's
 * email. With three or more stored attempts a CaptchaRoute is pushed; otherwise the request is
 * synced through the repository. A successful sync sends EmailVerified and pops back to
 * LoginDestination. The reductions with 21 and 22 bracket this work, but the closing one is
 * skipped if anything before it throws.
 */
package app.payments.tasks

import app.navigation2.PopToCommand
import app.navigation2.PushCommand
import app.analytics.events.AnalyticsEvent
import arrow.core.Either
import arrow.core.continuations.either
import app.repository.sync
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import login.navigation.CaptchaRoute
import login.navigation.LoginDestination
import app.auth.flow.VerificationStep
import app.models.VerifyEmailRequest

public class SubmitCodeCoroutine(
    private val viewModel: VerifyEmailViewModel,
) {
    public suspend fun run(collector: SimpleSyntax<VerifyEmailState, Any>) {
        collector.reduce(VerifyEmailLambdas(21))
        val email = collector.state.email
        // Joining with an empty separator turns fields such as 1, 2 and 3 into 123.
        val code = collector.state.code.joinToString("")
        val request = VerifyEmailRequest(email, code, null)
        val resendState = viewModel.settingsHolder.settings.verificationAttempts.flow.first()
        if (resendState.count >= 3) {
            // Three or more attempts: open the route for this step instead of verifying here
            val route = CaptchaRoute.buildRoute(VerificationStep.EmailVerification, request.email, request.code)
            collector.postSideEffect(PushCommand(route))
        } else {
            val response = either { sync(viewModel.repoInfoProvider.repo, request) }
            // A Left needs no action here, because ResultHandler has already been given both the
            // response and the collector.
            when (ResultHandler.handle(response, collector)) {
                is Either.Left -> Unit
                is Either.Right -> {
                    viewModel.analytics.send(AnalyticsEvent.EmailVerified)
                    collector.postSideEffect(PopToCommand(LoginDestination))
                }
            }
        }
        collector.reduce(VerifyEmailLambdas(22))
    }
}
