/*
 * Validates the reset form held in the Orbit syntax, then either records a field error or
 * navigates. Mismatched passwords are checked first, then blank token, password and repeat in that
 * order, and only the first failing check reports; when all pass, a PushCommand to the captcha
 * route is posted as a side effect.
 */
package resetpassword

import login.navigation.CaptchaRoute
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import app.navigation2.PushCommand
import app.auth.flow.VerificationStep

internal class ResetPasswordCollector(
    private val syntax: SimpleSyntax<ResetPasswordState, Any>,
    private val resetPasswordViewModel: ResetPasswordViewModel,
) {
    suspend fun collect() {
        val vm = resetPasswordViewModel
        if (syntax.state.password.value == syntax.state.passwordRepeat.value) {
            if (syntax.state.token.value.isBlank()) {
                syntax.reduce(ErrorMapper(vm, 1))
            } else if (syntax.state.password.value.isBlank()) {
                syntax.reduce(ErrorMapper(vm, 2))
            } else if (syntax.state.passwordRepeat.value.isBlank()) {
                syntax.reduce(ErrorMapper(vm, 3))
            } else {
                val step = VerificationStep.ResetPassword
                // With baseRoute "reset" and password "abc" this gives "reset:abc".
                val password = vm.baseRoute + ":" + syntax.state.password.value
                val token = syntax.state.token.value
                syntax.postSideEffect(PushCommand(CaptchaRoute.buildRoute(step, password, token)))
            }
        } else {
            syntax.reduce(ErrorMapper(vm, 0))
        }
    }
}
