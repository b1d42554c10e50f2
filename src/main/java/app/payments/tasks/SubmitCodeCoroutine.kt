package app.payments.tasks

import Bd.ResultHandler
import Be.SettingsStore
import Cd.PopToCommand
import Cd.PushCommand
import Fc.u_2
import Fd.AnalyticsEvent
import J2.f_2
import O2.Failure2
import O2.Success
import Of.b_2
import Ud.CaptchaRoute
import Ud.NavDestination
import Vd.VerificationStep
import Yd.VerifyEmailLambdas
import app.models.ResendState
import app.models.VerifyEmailRequest

public class SubmitCodeCoroutine(
    private val viewModel: VerifyEmailViewModel,
) {
    public suspend fun run(collector: b_2<VerifyEmailState, Any>) {
        f_2.K(collector, VerifyEmailLambdas(21))
        val email = (collector.a() as VerifyEmailState).email
        // Fields are joined in order, so an empty field shortens the code.
        val code = (collector.a() as VerifyEmailState).code.joinToString("")
        val request = VerifyEmailRequest(email, code, null)
        val flow = (viewModel.settingsHolder.settings as SettingsStore).resendInfo.flow
        val resendState = u_2.m(flow) as ResendState
        // Attempts come from stored resend info, so the limit holds across screens.
        if (resendState.attempts >= 3) {
            // Three or more attempts: open the route for this step instead of verifying here
            val route = CaptchaRoute.buildRoute(VerificationStep.EmailVerification, request.email, request.code)
            f_2.G(collector, PushCommand(6, route, null, null))
        } else {
            // Reached only with fewer than three attempts.
            val response = viewModel.repoInfoProvider.repository.verifyEmail(request)
            // Failures are left to ResultHandler; only success tracks and navigates.
            when (ResultHandler.handle(response, collector)) {
                is Failure2 -> Unit
                is Success -> {
                    viewModel.analytics.track(AnalyticsEvent.EmailVerified)
                    f_2.G(collector, PopToCommand(NavDestination))
                }
            }
        }
        // Runs on every path, including the route push and failures.
        f_2.K(collector, VerifyEmailLambdas(22))
    }
}
