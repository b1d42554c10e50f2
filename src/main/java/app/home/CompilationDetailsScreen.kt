/*
 * Renders one compilation or super showcase page over a HomeViewModel, building one from the app's
 * Hilt entry point when the caller gives none. The state drives the dialogs and picks which
 * content to show, and side effects drive navigation.
 */
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.di.providers.AppComponent2
import app.download2.AppLauncher
import app.models.App
import app.models.AppsSuperShowcase
import app.repository.DataSourceBundle
import app.settings.AppSettings
import app.ui.common.UrlBuilder
import app.ui4.AppCard
import app.ui6.PaymentMethodState
import catalog.CatalogRepository
import coil.imageLoader
import dagger.hilt.android.EntryPointAccessors
import di.AppEntryPoint
import home.appStatus
import login.navigation.handleNavigationSideEffect
import market.ruplay.store.R
import metrica.MetricaEventSender
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import payment2.PaymentRepository
import store.domain.ValidityChecker

// The compilation page in its plainest form over the compilation view model (HomeViewModel): the
// compilation's paged apps, or a super showcase's apps in columns of three (ShowcaseItemsContent),
// each with its action button; pull to refresh loads it again.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CompilationDetailsScreen(compilationId: String?, showcaseId: String?, superShowcase: AppsSuperShowcase?, navController: NavController, viewModel: HomeViewModel? = null) {
	val context = LocalContext.current
	// Keyed by both ids, so each compilation or showcase gets its own instance; the factory runs
	// only when the store holds no view model under that key.
	val vm = viewModel ?: viewModel(key = "compilation/$compilationId/$showcaseId") {
		// The Hilt entry point is cast to AppComponent2 to reach its providers, and each
		// provider's result is cast to the type the constructor takes.
		val graph = EntryPointAccessors.fromApplication(context, AppEntryPoint::class.java) as AppComponent2
		HomeViewModel(Params(compilationId, showcaseId, superShowcase), context.imageLoader, graph.permissionProvider.get() as MetricaEventSender,
			AppComponent2.createAppInstallerHelper(graph), AppComponent2.createInstallUseCases(graph), graph.lazyUpdateProvider.get() as AppLauncher,
			graph.lazySyncProvider.get() as DataSourceBundle, graph.createAppWithStatusUseCase(), ValidityChecker(graph.analyticsProvider.get() as AppSettings),
			navController, AppComponent2.createRepoInfoProvider(graph), graph.lazyContextProvider.get() as PaymentRepository,
			AppComponent2.createDownloadStateProvider(graph), graph.createInstallStateProvider())
	}
	val screen by vm.collectAsState()
	// Every side effect is handed to the nav controller's navigation handler.
	vm.collectSideEffect { navController.handleNavigationSideEffect(it) }
	// Both buying dialogs dismiss first and then start login or email verification; each shows
	// only while its state flag is set.
	if (screen.showLoginRequiredForBuyingApp) UrlBuilder.loginDialog(onLogin = { vm.dismissDialogs(); vm.login() }, onDismiss = { vm.dismissDialogs() })
	if (screen.showEmailRequiredForBuyingApp) UrlBuilder.verifyDialog(onVerify = { vm.dismissDialogs(); vm.verifyEmail() }, onDismiss = { vm.dismissDialogs() })
	PullToRefreshBox(screen.isRefreshing, { vm.refresh(true) }, Modifier.fillMaxSize()) {
		val compilation = screen.compilation
		val showcase = screen.superShowcase
		// Order matters: loaded content wins over a stale failure, and the retry button shows
		// instead of the spinner when both failure and loading are set. With none of them set, the
		// box is empty.
		when {
			compilation != null -> {
				// The paging flow is remembered per compilation, so recomposition doesn't start a
				// new collection.
				val apps = remember(compilation) { compilation.apps }.collectAsLazyPagingItems()
				LazyColumn(Modifier.fillMaxSize()) {
					item { Text(compilation.name, Modifier.padding(16.dp)) }
					// Unloaded positions are null placeholders and render nothing; reading apps[i]
					// is what lets paging fetch further pages.
					items(apps.itemCount) { i -> apps[i]?.let { AppRow(vm, it) } }
				}
			}
			showcase != null -> Column {
				Text(showcase.name, Modifier.padding(16.dp))
				// Cards are rebuilt only when the showcase object changes.
				val cards = remember(showcase) { showcase.apps.map(CatalogRepository::toStyleItem) }
				val content = remember(cards) { ShowcaseItemsContent(cards.size, 1, cards) { vm.openAppPage(it.packageName) } }
				// Columns of three, rounded up: 7 cards give (7 + 2) / 3 = 3 columns.
				LazyRow { items((cards.size + 2) / 3) { i -> content(this, i) } }
			}
			screen.failure != null -> TextButton({ vm.refresh(false) }) { Text(stringResource(R.string.home_retry)) }
			screen.isLoading -> CircularProgressIndicator()
		}
	}
}

/** An app's card (its page on a tap) over its action button: install, update, open or buy. */
@Composable
private fun AppRow(vm: HomeViewModel, app: App) = Column(Modifier.padding(horizontal = 16.dp)) {
	AppCard(CatalogRepository.toStyleItem(app)) { vm.openAppPage(app.packageName) }
	// No button is shown when appStatus gives null for the package; each button's action goes back
	// to the view model.
	appStatus(vm.getAppsWithStatus, app.packageName)?.let { PaymentMethodState.AppActionButton(Modifier, it, { vm.downloadApp(it) }, { vm.installApp(it) }, { vm.launchApp(it) }, { vm.buyApp(it) }) }
}
