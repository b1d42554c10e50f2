/*
 * Drives the verify-email, resend-code and captcha screens through an Orbit container: intents
 * update AuthFlowState and post navigation commands as side effects. Every network step goes
 * through send. send marks the state as sending, runs the call inside an Arrow either block and
 * records any error. It then either navigates onward or replaces the used captcha. The trimmed
 * text of login is paired with the current captcha id on each submit. Repository helpers such as
 * sync, saveToken and syncTimestampAction make the actual requests.
 */
package app.auth.flow

import androidx.lifecycle.ViewModel
import app.models.Captcha
import app.models.CaptchaRequest
import app.models.TaskState
import app.models.VerifyEmailRequest
import app.navigation2.NavCommand
import app.navigation2.PopToCommand
import app.navigation2.PushCommand
import app.repository.SyncRepository
import app.repository.saveToken
import app.repository.sync
import app.repository.syncTimestampAction
import arrow.core.continuations.EffectScope
import arrow.core.continuations.either
import auth.CaptchaLoader
import auth.RequestPasswordTokenCoroutine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import login.navigation.CaptchaRoute
import login.navigation.EmailConfirmationRoute
import login.navigation.LoginDestination
import login.navigation.VerifyEmailRoute
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/** The one text field of the verify-email and captcha screens ([login]), the captcha shown, and the last error. */
data class AuthFlowState(val login: String, val captcha: Captcha?, val isSending: Boolean, val error: TaskState?)

/** Verify-email, resend-code and captcha screens: each verification step, confirmed with a captcha. */
class AuthViewModel(private val repository: SyncRepository) : ViewModel(), ContainerHost<AuthFlowState, NavCommand> {
    override val container: Container<AuthFlowState, NavCommand> = container(AuthFlowState("", null, false, null))

    /**
     * Editing the field clears the last error, so a stale message disappears as soon as the user
     * types.
     */
    fun onLoginChange(text: String) = intent { reduce { state.copy(login = text, error = null) } }

    fun loadCaptcha() = intent { fetchCaptcha() }

    /** The code typed on the verify-email screen goes on to the captcha step. */
    fun emitNavigation(email: String) = intent {
        // Here login holds the e-mail code. The code travels in the route, and the captcha screen
        // reuses the same field for the captcha answer after fetchCaptcha clears it.
        postSideEffect(PushCommand(CaptchaRoute.buildRoute(VerificationStep.EmailVerification, email, state.login.trim())))
    }

    /** Sends a new code to the signed-in user's e-mail and asks for it. */
    fun resendCode() = intent {
        // The e-mail for the next route is read only after the call succeeds, because next runs
        // only on success.
        send({ syncTimestampAction(this, repository) }) { PushCommand(VerifyEmailRoute.buildRoute(repository.settings.userEmail.flow.first())) }
    }

    /** The captcha screen's step, with the captcha's answer: verify the e-mail, send the reset token, or reset the password and log in. */
    fun submit(mode: VerificationStep, email: String, code: String) = intent {
        val captcha = CaptchaRequest(state.captcha?.id ?: "", state.login.trim())
        when (mode) {
            VerificationStep.EmailVerification -> verifyEmailCode(VerifyEmailRequest(email, code, captcha))
            VerificationStep.RestoreSendVerification -> send({
                // Only the first value the coroutine's flow emits is taken. bind turns a Left into
                // this block's failure.
                flow { RequestPasswordTokenCoroutine(repository.remoteDataSource, email, captcha).run(this) }.first().bind()
            }) { PushCommand(EmailConfirmationRoute.buildRoute(email)) }
            // CaptchaRoute carries "<e-mail>:<new password>" in its e-mail segment and the token in its code
            VerificationStep.ResetPassword -> resetPassword(email.substringBefore(':'), email.substringAfter(':'), code, captcha)
        }
    }

    /**
     * A verified e-mail pops back to the login screen.
     */
    private suspend fun SimpleSyntax<AuthFlowState, NavCommand>.verifyEmailCode(request: VerifyEmailRequest) =
        send({ sync(repository, request) }) { PopToCommand(LoginDestination) }

    /**
     * Receives the halves split in submit at the first ':'. For example, me:pw:1 arrives as me and
     * pw:1, so a password that contains ':' stays whole.
     */
    private suspend fun SimpleSyntax<AuthFlowState, NavCommand>.resetPassword(email: String, password: String, token: String, captcha: CaptchaRequest) =
        send({ saveToken(repository, token, password, captcha, email) }) { PopToCommand(LoginDestination) }

    /**
     * On success the field is cleared for the new answer. On failure only the error changes, and
     * the old captcha stays on screen.
     */
    private suspend fun SimpleSyntax<AuthFlowState, NavCommand>.fetchCaptcha() =
        either { CaptchaLoader(repository.remoteDataSource).fetchCaptcha(this) }
            .fold({ error -> reduce { state.copy(error = error) } }, { captcha -> reduce { state.copy(captcha = captcha, login = "") } })

    /** Runs [call]; on success navigates to [next], on failure keeps the error and, a captcha serving once, shows a new one. */
    private suspend fun SimpleSyntax<AuthFlowState, NavCommand>.send(call: suspend EffectScope<TaskState>.() -> Any?, next: suspend () -> NavCommand) {
        // Clearing the error first means a successful retry shows no old message.
        reduce { state.copy(isSending = true, error = null) }
        val result = either { call() }
        reduce { state.copy(isSending = false, error = result.leftOrNull()) }
        // Navigation is posted only on success. After a failure with a captcha on screen, a fresh
        // captcha is fetched. The call's error is saved and restored afterwards, so a captcha
        // fetch failure cannot replace it.
        if (result.isRight()) postSideEffect(next()) else if (state.captcha != null) {
            val error = state.error
            fetchCaptcha()
            reduce { state.copy(error = error) }
        }
    }
}
