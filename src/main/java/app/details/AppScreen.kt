/*
 * Builds the app page from AppDetailsViewModel's Orbit state and sends its navigation side effects
 * to the NavController. Buying goes through the entry's HomeViewModel, whose sign-in and e-mail
 * dialogs show here beside the review ones. A review form's result comes back through the entry's
 * saved state and is handed to ResultObserver. Until the app's info is present, only a spinner or
 * a retry button is drawn.
 */
package app.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.home.viewmodel.NavigationEffect
import app.models.App
import app.models.Reaction
import app.models.Review
import app.models.ReviewReaction
import app.navigation2.SuccessResult
import app.ui.common.UrlBuilder
import market.ruplay.store.R
import login.navigation.handleNavigationSideEffect
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

// The app's page in its plainest form: a spinner while it loads, then the app, its description and what's new,
// the user's rating (it opens the review form) or own review (edited there), the reviews with their reactions and
// the apps like it; its screenshots, author, similar apps and reviews open their routes.

@Composable
fun AppScreen(packageName: String, navController: NavController, entry: NavBackStackEntry, viewModel: AppDetailsViewModel? = null) {
	val context = LocalContext.current
	// Keyed by packageName within the entry, so each package has its own view model, and the
	// factory runs only when none is stored yet.
	val vm = viewModel ?: viewModel(entry, packageName) { AppDetailsViewModel.create(packageName, context) }
	val screen by vm.collectAsState()
	vm.collectSideEffect { navController.handleNavigationSideEffect(it) }
	// the review form hands back whether it sent a review
	val sent = entry.savedStateHandle.getStateFlow("result", false).collectAsState()
	// Restarts whenever the returned flag changes, and runs once at first composition with its
	// starting false.
	LaunchedEffect(sent.value) { ResultObserver(sent, navController, vm)(this) }
	// Each dialog shows while its flag is set and is closed through dismissRequiredDialogs.
	if (screen.showLoginRequiredDialogForReviews) UrlBuilder.loginDialog(R.string.reviews_login_required, vm::navigateToLogin, vm::dismissRequiredDialogs)
	if (screen.showEmailRequiredDialogForReviews) UrlBuilder.verifyDialog(R.string.reviews_email_required, vm::navigateToEmailVerification, vm::dismissRequiredDialogs)
	// the price button buys through the home's view model: signed out or unverified, its sign-in and e-mail dialogs show here too
	val home = androidx.hilt.navigation.compose.hiltViewModel<app.home.viewmodel.HomeViewModel>(entry)
	val buying by home.collectAsState()
	// Only NavigationEffect side effects of the home view model navigate; any other kind is
	// ignored here.
	home.collectSideEffect { (it as? NavigationEffect)?.let { nav -> navController.handleNavigationSideEffect(nav.effect) } }
	// The dialogs are dismissed before login or verification starts.
	if (buying.showLoginRequiredForBuyingApp) UrlBuilder.loginDialog(onLogin = { home.dismissDialogs(); home.login() }, onDismiss = { home.dismissDialogs() })
	if (buying.showEmailRequiredForBuyingApp) UrlBuilder.verifyDialog(onVerify = { home.dismissDialogs(); home.verifyEmail() }, onDismiss = { home.dismissDialogs() })
	val app = screen.app?.info
	if (app == null) {
		// a load that ended without the app (signed out it is looked up in the store's index) offers a reload, not an endless spinner
		if (screen.isLoading) CircularProgressIndicator(Modifier.fillMaxSize()) else TextButton({ vm.loadApp() }) { Text(stringResource(R.string.home_retry)) }
		// Returning early keeps everything below from reading a missing app.
		return
	}
	Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
		Text(app.name)
		TextButton({ vm.navigateToAuthorApps() }) { Text(app.author.name) }
		Text("★ ${app.averageRating}")
		AppPageActionButton(vm, screen.app!!, entry)
		// Delete appears only while an installed APK is recorded.
		if (screen.app!!.installedApk != null) TextButton({ vm.delete() }) { Text(stringResource(R.string.details_delete)) }
		// An empty description falls back to the summary.
		Text(app.description.ifEmpty { app.summary })
		Row {
			TextButton({ vm.navigateToAppDescription() }) { Text(stringResource(R.string.details_description)) }
			TextButton({ vm.navigateToWhatsNew() }) { Text(stringResource(R.string.details_whats_new)) }
		}
		// One button per screenshot, numbered from 1: index 2 is labelled 3 and opens the viewer
		// at that screenshot.
		Row { app.screenshots.indices.forEach { i -> TextButton({ vm.navigateToPhotoViewer(i) }) { Text(stringResource(R.string.details_screenshot, i + 1)) } } }
		TextButton({ vm.navigateToSimilarApps() }) { Text(stringResource(R.string.details_similar_apps)) }
		// Entries that are not App are skipped.
		Row { screen.similarApps.filterIsInstance<App>().forEach { TextButton({ vm.navigateToApp(it.packageName) }) { Text(it.name) } } }
		Text(stringResource(R.string.details_your_review))
		val own = app.ownRate
		// With no own rating, five star buttons pass their number, 1 to 5, to selectRating.
		if (own == null) Row { (1..5).forEach { star -> TextButton({ vm.selectRating(star) }) { Text("☆$star") } } }
		else {
			// Stars repeat own.rate times, so 3 gives ★★★, with the review text on the next line.
			Text("★".repeat(own.rate) + "\n" + own.text)
			TextButton({ vm.navigateToEditReview() }) { Text(stringResource(R.string.details_edit_review)) }
		}
		TextButton({ vm.navigateToAllReviews() }) { Text(stringResource(R.string.details_reviews)) }
		((screen.appReviews as? SuccessResult)?.data as? List<*>)?.filterIsInstance<Review>()?.forEach {
			Text("${it.nickname} ${"★".repeat(it.rate)}\n${it.text}")
			Row {
				// A filled arrow marks the user's own reaction, so a liked review with 12 likes
				// reads ▲ 12.
				TextButton({ vm.processReactionClick(ReviewReaction(it.id, Reaction.LIKE)) }) { Text((if (it.userReaction == Reaction.LIKE) "▲ " else "△ ") + it.likes) }
				TextButton({ vm.processReactionClick(ReviewReaction(it.id, Reaction.DISLIKE)) }) { Text((if (it.userReaction == Reaction.DISLIKE) "▼ " else "▽ ") + it.dislikes) }
			}
		}
	}
}
