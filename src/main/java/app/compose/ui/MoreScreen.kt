/*
 * Draws the More tab from an Orbit view model's state and sends its navigation side effects to the
 * caller. Buttons run the view model's intents, and the logout confirmation reduces the container
 * state directly.
 */
package app.compose.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation2.NavCommand
import app.navigation2.PushCommand
import login.navigation.LoginDestination
import market.ruplay.store.R
import market.ruplay.store.core.ui.models.ModelState
import market.ruplay.store.views.more.MoreViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

// The "More" tab in its plainest form: the profile or a sign-in entry, the menu, the logout question.

@Composable
fun MoreScreen(onNavigationSideEffect: (NavCommand) -> Unit, viewModel: MoreViewModel? = null) {
	// A passed view model wins, so callers can supply one; otherwise Hilt provides it.
	val vm = viewModel ?: hiltViewModel()
	val screen by vm.collectAsState()  // not "state": the reducers below read the container's
	vm.collectSideEffect { onNavigationSideEffect(it) }
	Column(Modifier.padding(16.dp)) {
		// Profile data exists only once its load has succeeded; a loading or failed profile gives
		// null.
		val profile = (screen.userProfileState as? ModelState.Success)?.data
		// A signed-in user without a loaded profile still sees the sign-in entry.
		if (screen.isSignedIn && profile != null) {
			Text(profile.nickname)
			Text(profile.email)
			if (!profile.hasVerifiedEmail) TextButton({ vm.intent { loadUserProfileCoroutine(this, vm) } }) { Text(stringResource(R.string.more_verify_email)) }
		} else {
			// Sign-in navigates straight through the caller, not through the view model.
			TextButton({ onNavigationSideEffect(PushCommand(LoginDestination.route)) }) { Text(stringResource(R.string.more_sign_in)) }
		}
		TextButton({ vm.intent { showRetryCoroutine(this) } }) { Text(stringResource(R.string.more_settings)) }
		TextButton({ vm.intent { showErrorCoroutine(this) } }) { Text(stringResource(R.string.more_store_updates)) }
		TextButton({ vm.intent { openWebViewCoroutine(vm, this) } }) { Text(stringResource(R.string.more_about)) }
		Text(screen.supportMail)
		if (screen.isSignedIn) TextButton({ vm.intent { loadScreenCoroutine(this) } }) { Text(stringResource(R.string.more_log_out)) }
		if (screen.showLogoutDialog) {
			Text(stringResource(R.string.more_log_out_question))
			Row {
				// Yes runs loadPrefsCoroutine, then closes the question and stores the result's
				// left value as failure, which is null when the result has no left value.
				TextButton({ vm.intent { val result = loadPrefsCoroutine(vm); reduce { state.copy(showLogoutDialog = false, failure = result.leftOrNull()) } } }) { Text(stringResource(R.string.more_log_out_yes)) }
				// Cancel only closes the question and keeps any earlier failure.
				TextButton({ vm.intent { reduce { state.copy(showLogoutDialog = false) } } }) { Text(stringResource(R.string.more_cancel)) }
			}
		}
	}
}
