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
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.home.viewmodel.HomeViewModel
import app.models.Review
import app.navigation2.SuccessResult
import app.ui6.PaymentMethodState
import market.ruplay.store.R
import login.navigation.handleNavigationSideEffect
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

// The app's page in its plainest form: a spinner while it loads, then the app, its reviews and the
// user's own rating and review to send; its screenshots, author, similar apps and reviews open their routes.

@Composable
fun AppScreen(packageName: String, navController: NavController, entry: NavBackStackEntry, viewModel: AppDetailsViewModel? = null) {
	val context = LocalContext.current
	val vm = viewModel ?: viewModel(entry, packageName) { AppDetailsViewModel.create(packageName, context) }
	val screen by vm.collectAsState()
	vm.collectSideEffect { navController.handleNavigationSideEffect(it) }
	val app = screen.app?.info
	if (app == null) {
		// a load that ended without the app (signed out it is looked up in the store's index) offers a reload, not an endless spinner
		if (screen.isLoading) CircularProgressIndicator(Modifier.fillMaxSize()) else TextButton({ vm.loadApp() }) { Text(stringResource(R.string.home_retry)) }
		return
	}
	Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
		Text(app.name)
		TextButton({ vm.navigateToAuthorApps() }) { Text(app.author.name) }
		Text("★ ${app.averageRating}")
		AppPageActionButton(vm, screen.app!!, entry)
		Text(app.description.ifEmpty { app.summary })
		Row { app.screenshots.indices.forEach { i -> TextButton({ vm.navigateToPhotoViewer(i) }) { Text(stringResource(R.string.details_screenshot, i + 1)) } } }
		TextButton({ vm.navigateToSimilarApps() }) { Text(stringResource(R.string.details_similar_apps)) }
		Text(stringResource(R.string.details_your_review))
		var rate by remember { mutableIntStateOf(screen.userRating.selectedRating) }
		var text by remember { mutableStateOf("") }
		Row { (1..5).forEach { star -> TextButton({ rate = star }) { Text(if (star <= rate) "★" else "☆") } } }
		TextField(text, { text = it })
		TextButton({ vm.sendReview(rate, text) }, enabled = rate > 0 && !screen.userRating.isPosting) { Text(stringResource(R.string.details_send_review)) }
		TextButton({ vm.navigateToAllReviews() }) { Text(stringResource(R.string.details_reviews)) }
		((screen.appReviews as? SuccessResult)?.data as? List<*>)?.filterIsInstance<Review>()?.forEach { Text("${it.nickname} ${"★".repeat(it.rate)}\n${it.text}") }
	}
}
