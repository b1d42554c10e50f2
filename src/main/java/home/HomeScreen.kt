/*
 * HomeScreen binds a home view model to a lazy list, using either the given one or the back stack
 * entry's Hilt one. It collects state and navigation effects, starts the loads once, shows the
 * buy-blocking dialogs and hands each showcase to Showcase. Showcase picks either Banner or a
 * title with an app row, by type. AppAction draws each app's button from its live stored status
 * through appStatus.
 */
package home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.NavigationEffect
import app.models.App
import app.models.AppWithStatus
import app.result.Success
import app.ui.common.UrlBuilder
import app.ui6.PaymentMethodState
import app.models.AppsShowcase
import app.models.AppsSuperShowcase
import app.models.BannerScreenshotShowcase
import app.models.BannerShowcase
import app.models.CompilationsShowcase
import app.models.LoadItem
import app.models.NewsItem
import login.navigation.handleNavigationSideEffect
import market.ruplay.store.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import store.domain.GetAppWithStatusUseCase

// The Main tab in its plainest form: the search entry, the news, then the showcases the home view
// model holds (banners, compilations, apps); every click goes through the view model.

@Composable
fun HomeScreen(navController: NavController, entry: NavBackStackEntry, viewModel: HomeViewModel? = null) {
	val vm = viewModel ?: hiltViewModel(entry)
	val screen by vm.collectAsState()
	// Only NavigationEffect side effects are acted on; any other effect the view model sends is
	// dropped here.
	vm.collectSideEffect { (it as? NavigationEffect)?.let { nav -> navController.handleNavigationSideEffect(nav.effect) } }
	// Keyed on the view model, so the loads start once per view model instance rather than on
	// every recomposition.
	LaunchedEffect(vm) { vm.refreshShowcases(false); vm.refreshNews() }
	// A buy while signed out or unverified asks for the sign-in or the e-mail first.
	if (screen.showLoginRequiredForBuyingApp) UrlBuilder.loginDialog(onLogin = { vm.dismissDialogs(); vm.login() }, onDismiss = { vm.dismissDialogs() })
	// Each dialog action clears the dialogs before acting; both dialogs can show at once if both
	// flags are set.
	if (screen.showEmailRequiredForBuyingApp) UrlBuilder.verifyDialog(onVerify = { vm.dismissDialogs(); vm.verifyEmail() }, onDismiss = { vm.dismissDialogs() })
	LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
		// Opens search with an empty query.
		item { TextButton({ vm.openSearch("") }) { Text(stringResource(R.string.home_search)) } }
		// SelfUpdatePrompt handles a null own status by leaving out its update button.
		if (screen.hasSelfUpdate) item { SelfUpdatePrompt(vm, screen.ownAppWithStatus) }
		if (screen.failureLoadingShowcases != null) item {
			Text(stringResource(R.string.home_load_failed))
			// Retry issues the same refresh call as the first load.
			TextButton({ vm.refreshShowcases(false) }) { Text(stringResource(R.string.home_retry)) }
		}
		// The spinner shows only before any showcase exists; a reload over existing showcases
		// keeps them on screen with no spinner.
		if (screen.isLoading && screen.showcases.isEmpty()) item { CircularProgressIndicator() }
		// filterIsInstance drops any news or showcase entry of another type, so only NewsItem and
		// LoadItem values are drawn.
		items(screen.news.filterIsInstance<NewsItem>()) { Text(it.title, Modifier.clickable { vm.navigateToNews(it) }) }
		items(screen.showcases.filterIsInstance<LoadItem>()) { Column(Modifier.padding(vertical = 8.dp)) { Showcase(vm, it) } }
	}
}

@Composable
private fun Showcase(vm: HomeViewModel, showcase: LoadItem) {
	// Tapping a showcase's title opens the whole showcase.
	val title: @Composable (String) -> Unit = { Text(it, Modifier.clickable { vm.openShowcase(showcase) }) }
	val apps: @Composable (List<App>) -> Unit = { list ->
		Row(Modifier.horizontalScroll(rememberScrollState())) {
			// Each app gets a name button, which opens it through openBanner with its package
			// name, followed by its action button.
			list.forEach { app -> TextButton({ vm.openBanner(showcase, app.packageName) }) { Text(app.name) }; AppAction(vm, showcase, app) }
		}
	}
	// A showcase of none of these types draws nothing.
	when (showcase) {
		is BannerShowcase -> Banner(vm, showcase, showcase.name, showcase.app)
		is BannerScreenshotShowcase -> Banner(vm, showcase, showcase.name, showcase.app)
		is CompilationsShowcase -> { title(showcase.name); showcase.compilations.forEach { c -> Text(c.name, Modifier.clickable { vm.openCompilation(c) }) } }
		is AppsShowcase -> { title(showcase.name); apps(showcase.apps) }
		is AppsSuperShowcase -> { title(showcase.name); apps(showcase.apps) }
	}
}

@Composable
private fun Banner(vm: HomeViewModel, showcase: LoadItem, name: String, app: App) {
	// Keyed on the showcase, so the shown event is sent once each time this banner enters
	// composition, not on every recomposition.
	LaunchedEffect(showcase) { vm.sendBannerShowedEvent(app.packageName, showcase) }
	Text(name)
	Row {
		TextButton({ vm.openBanner(showcase, app.packageName) }) { Text(app.name) }
		TextButton({ vm.removeBanner(showcase) }) { Text(stringResource(R.string.home_remove_banner)) }
	}
}

/** The app's action button as its stored status allows: install, update, open or buy. */
@Composable
private fun AppAction(vm: HomeViewModel, showcase: LoadItem, app: App) {
	// appStatus is null until its flow emits and stays null when the status lookup is not a
	// Success, so no button shows then; install and update both go through installApp.
	appStatus(vm.getAppWithStatus, app.packageName)?.let { PaymentMethodState.AppActionButton(Modifier, it, { vm.installApp(showcase, it) }, { vm.installApp(showcase, it) }, { vm.launchApp(it) }, { vm.buyApplication(it) }) }
}

/** The app's stored status as it changes (none while the app is not stored); the compilation page reads it too. */
@Composable
fun appStatus(getAppWithStatus: GetAppWithStatusUseCase, packageName: String): AppWithStatus? =
	produceState<AppWithStatus?>(null, packageName) { (getAppWithStatus.perform(packageName) as? Success)?.data?.collect { value = it } }.value
