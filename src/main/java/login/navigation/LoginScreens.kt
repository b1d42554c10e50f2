/*
 * Renders each login-graph destination as a plain Material 3 column: text fields bound to an Orbit
 * view model's state, a failure line, then buttons. Each screen uses the view model passed in, or
 * else one from Hilt. It collects state with collectAsState and forwards side effects to a
 * callback, mostly NavCommands for the host's navigation handler. Typing sends each new value to
 * the view model inside an intent. A submit button dispatches the screen's action and stays
 * disabled while that action's in-flight flag is set. Form draws the content with failureText's
 * message below it, and Field turns a FieldResult into a labelled field showing its error.
 */
package login.navigation

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.flow.AuthViewModel
import app.payments.tasks.CharDispatcher
import app.payments.tasks.KeyFocusHandler
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import app.payments.tasks.VerifyEmailViewModel
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.auth.flow.VerificationStep
import app.login.LoginViewModel
import app.login.loginLaunchCoroutine
import app.login.showErrorCoroutine
import app.login.showTextCoroutine
import app.models.NetworkError
import app.models.Server
import app.models.TaskState
import app.navigation2.FieldResult
import app.navigation2.NavCommand
import app.register.MainViewModel
import app.register.navigateEffect
import app.register.openScreenEffect
import app.register.showDialogEffect
import app.register.showToastEffect
import app.register.startupLauncher
import com.pelrefen.feature.login.screens.restore.RestoreEmailViewModel
import email.restore.showVerificationContinuation
import email.restore.submitEmailContinuation
import market.ruplay.store.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import org.orbitmvi.orbit.syntax.simple.intent
import resetpassword.ErrorMessageEmitter
import resetpassword.PasswordErrorEmitter
import resetpassword.RepeatErrorEmitter
import resetpassword.ResetPasswordLauncher
import resetpassword.ResetPasswordViewModel

// The login graph's screens in their plainest form: a column of fields, the error, the buttons.

@Composable
fun SignInScreen(onBack: () -> Unit, onRegister: () -> Unit, onRecovery: () -> Unit, viewModel: LoginViewModel? = null) {
	// A view model passed in is used as is; otherwise hiltViewModel supplies one scoped to the
	// current ViewModelStoreOwner.
	val vm = viewModel ?: hiltViewModel()
	val state by vm.collectAsState()
	vm.collectSideEffect { onBack() }  // signed in: the login graph closes
	Form(state.failure) {
		// Email text goes to showTextCoroutine and password text to showErrorCoroutine, each run
		// inside the view model's intent.
		Field(R.string.login_email, state.email) { vm.intent { showTextCoroutine(this, it) } }
		Field(R.string.login_password, state.password, password = true) { vm.intent { showErrorCoroutine(this, it) } }
		// Disabled while isEntering is set, so a second tap cannot start another sign-in while one
		// is running.
		Button({ vm.intent { loginLaunchCoroutine(this, vm) } }, enabled = !state.isEntering) { Text(stringResource(R.string.login_sign_in)) }
		TextButton(onRegister) { Text(stringResource(R.string.login_register)) }
		TextButton(onRecovery) { Text(stringResource(R.string.login_forgot)) }
	}
}

@Composable
fun RegisterScreen(viewModel: MainViewModel?, onNavigationSideEffect: (NavCommand) -> Unit, onResendCode: () -> Unit) {
	val vm = viewModel ?: hiltViewModel()
	val state by vm.collectAsState()
	// Every side effect of this view model is passed straight to the host's navigation handler.
	vm.collectSideEffect { onNavigationSideEffect(it) }
	Form(state.failure) {
		// Each field's new text goes to its own function inside an intent. In field order the
		// mapping is: email to showToastEffect, nickname to showDialogEffect, password to
		// navigateEffect, and repeat to openScreenEffect.
		Field(R.string.login_email, state.email) { vm.intent { showToastEffect(this, it) } }
		Field(R.string.login_nickname, state.nickname) { vm.intent { showDialogEffect(this, it) } }
		Field(R.string.login_password, state.password, password = true) { vm.intent { navigateEffect(this, it) } }
		Field(R.string.login_password_repeat, state.passwordRepeat, password = true) { vm.intent { openScreenEffect(this, it) } }
		// Disabled while isRegistering is set; startupLauncher gets the view model itself as well
		// as the intent's syntax receiver.
		Button({ vm.intent { startupLauncher(this, vm) } }, enabled = !state.isRegistering) { Text(stringResource(R.string.login_register)) }
		TextButton(onResendCode) { Text(stringResource(R.string.login_have_code)) }
	}
}

@Composable
fun RecoveryScreen(viewModel: RestoreEmailViewModel?, onSignIn: () -> Unit, onNavigationSideEffect: (NavCommand) -> Unit) {
	val vm = viewModel ?: hiltViewModel()
	val state by vm.collectAsState()
	vm.collectSideEffect { onNavigationSideEffect(it) }
	Form(state.failure) {
		// Here it is the text field's new value, since the intent block takes no parameter of its
		// own.
		Field(R.string.login_email, state.email) { vm.intent { submitEmailContinuation(it) } }
		Button({ vm.intent { showVerificationContinuation() } }) { Text(stringResource(R.string.login_send)) }
		TextButton(onSignIn) { Text(stringResource(R.string.login_sign_in)) }
	}
}

@Composable
fun VerifyEmailScreen(email: String, onBack: () -> Unit, onNavigationSideEffect: (NavCommand) -> Unit, viewModel: VerifyEmailViewModel?) {
	val vm = viewModel ?: hiltViewModel()
	val state by vm.collectAsState()
	// Only NavCommand side effects are forwarded; any other kind this view model emits is dropped
	// here.
	vm.collectSideEffect { if (it is NavCommand) onNavigationSideEffect(it) }
	// One focus requester per code box, created once and kept across recompositions. Box i uses
	// focus[i], so state.code must have at most six entries.
	val focus = remember { List(6) { FocusRequester() } }
	// A State that always holds the latest code, so a CharDispatcher reading it when a character
	// arrives sees the current value rather than the one from its own composition.
	val code = rememberUpdatedState(state.code)
	val focusManager = LocalFocusManager.current
	Form(state.failure) {
		Text(email)
		Text(stringResource(R.string.login_code))
		Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
			// One single-line box per code character. Its CharDispatcher gets the box index, the
			// requesters and the code state; its key events go to KeyFocusHandler with the same
			// index and the focus manager.
			state.code.forEachIndexed { i, c -> OutlinedTextField(c, CharDispatcher(vm::onCodeChange, i, focus, code),
				Modifier.width(44.dp).focusRequester(focus[i]).onKeyEvent(KeyFocusHandler(i, focusManager)), singleLine = true) }
		}
		// Disabled while isVerifying is set, so a code cannot be submitted twice at once.
		Button({ vm.submit() }, enabled = !state.isVerifying) { Text(stringResource(R.string.login_send)) }
		// Resend is enabled only when no resend is running and the countdown is exactly zero. The
		// countdown is in milliseconds and shown in whole seconds: 42500 shows " (42)", and 999
		// shows " (0)" while the button is still disabled.
		TextButton({ vm.resendCode() }, enabled = !state.isResending && state.resendCountdown == 0L) {
			Text(stringResource(R.string.login_resend) + if (state.resendCountdown > 0) " (${state.resendCountdown / 1000})" else "")
		}
		TextButton(onBack) { Text(stringResource(R.string.login_sign_in)) }
	}
}

@Composable
fun ResendCodeScreen(viewModel: AuthViewModel?, onNavigationSideEffect: (NavCommand) -> Unit) {
	val vm = viewModel ?: hiltViewModel()
	val state by vm.collectAsState()
	vm.collectSideEffect { onNavigationSideEffect(it) }
	Form(state.error) {
		Button({ vm.resendCode() }, enabled = !state.isSending) { Text(stringResource(R.string.login_resend)) }
	}
}

@Composable
fun EmailConfirmationScreen(email: String, onNavigationSideEffect: (NavCommand) -> Unit, viewModel: ResetPasswordViewModel?) {
	val vm = viewModel ?: hiltViewModel()
	val state by vm.collectAsState()
	vm.collectSideEffect { if (it is NavCommand) onNavigationSideEffect(it) }
	Form(state.failure) {
		Text(email)
		// Token, new password and repeat go to RepeatErrorEmitter, ErrorMessageEmitter and
		// PasswordErrorEmitter respectively. Each emitter is built around the new text and passed
		// to intent as its block.
		Field(R.string.login_code, state.token) { vm.intent(RepeatErrorEmitter(it)) }
		Field(R.string.login_new_password, state.password, password = true) { vm.intent(ErrorMessageEmitter(it)) }
		Field(R.string.login_password_repeat, state.passwordRepeat, password = true) { vm.intent(PasswordErrorEmitter(it)) }
		// ResetPasswordLauncher is built with the view model and then invoked with the intent's
		// syntax receiver.
		Button({ vm.intent { ResetPasswordLauncher(vm)(this) } }, enabled = !state.isSubmitting) { Text(stringResource(R.string.login_send)) }
	}
}

@Composable
fun CaptchaScreen(mode: VerificationStep, code: String, email: String, onNavigationSideEffect: (NavCommand) -> Unit, viewModel: AuthViewModel?) {
	val vm = viewModel ?: hiltViewModel()
	val state by vm.collectAsState()
	vm.collectSideEffect { onNavigationSideEffect(it) }
	// Keyed on the view model, so the captcha loads once per view-model instance, not on each
	// recomposition.
	LaunchedEffect(vm) { vm.loadCaptcha() }
	Form(state.error) {
		// The image arrives Base64-encoded and is decoded once per captcha value. When
		// BitmapFactory cannot make a bitmap from the bytes it returns null, and no image is
		// drawn.
		state.captcha?.let { captcha ->
			val bitmap = remember(captcha) { Base64.decode(captcha.imageData, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) } }
			bitmap?.let { Image(it.asImageBitmap(), null) }
		}
		Field(R.string.login_captcha, state.login) { vm.onLoginChange(it) }
		// Submitting needs a loaded captcha and no request in flight; mode, email and code are the
		// screen's own arguments, not state.
		Button({ vm.submit(mode, email, code) }, enabled = !state.isSending && state.captcha != null) { Text(stringResource(R.string.login_send)) }
	}
}

@Composable
private fun Form(failure: TaskState?, content: @Composable () -> Unit) = Column(
	Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp),
) {
	content()
	// The failure line sits below the content and appears only while the state holds a failure.
	if (failure != null) Text(failureText(failure), color = MaterialTheme.colorScheme.error)
}

@Composable
private fun failureText(failure: TaskState): String = when {
	failure is Server && failure.message.isNotBlank() -> failure.message
	failure is NetworkError -> stringResource(R.string.login_error_network)
	else -> stringResource(R.string.login_error_unknown)
}

@Composable
private fun Field(label: Int, field: FieldResult, password: Boolean = false, onChange: (String) -> Unit) =
	Field(label, field.value, password, field.error.ifEmpty { null }, onChange)

/**
 * isError and the supporting text both follow whether error is non-null. Password fields are
 * masked with PasswordVisualTransformation; every field is single-line and full width.
 */
@Composable
private fun Field(label: Int, value: String, password: Boolean = false, error: String? = null, onChange: (String) -> Unit) = OutlinedTextField(
	value, onChange, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) }, isError = error != null,
	supportingText = error?.let { { Text(it) } }, singleLine = true,
	visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
)
