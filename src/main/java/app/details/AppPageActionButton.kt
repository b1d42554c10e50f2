/*
 * Feeds the shared download action button from three view models. The app's details give its live
 * status, the home gives the download mode and purchase, and the update view model handles install
 * and cancel.
 */
package app.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import app.home.viewmodel.HomeViewModel
import app.models.AppWithStatus
import app.result.Success
import app.ui6.PaymentMethodState
import app.update.UpdateViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import options.DownloadStatus

/** The app page's action button (install, its progress and cancel, open, buy), following the app's stored status as it changes. */
@Composable
fun AppPageActionButton(vm: AppDetailsViewModel, app: AppWithStatus, entry: NavBackStackEntry) {
	// Scoped to the navigation entry, so these are the same instances that other composables of
	// that entry get.
	val home = hiltViewModel<HomeViewModel>(entry)
	val update = hiltViewModel<UpdateViewModel>(entry)
	// Collected in the view models' scopes, like the screens' other state; the composition reads their StateFlows.
	val live by remember(vm) {
		// Without a Success, or with null data, nothing is emitted, so the button keeps the app it
		// was given; null statuses are skipped.
		flow { (vm.getAppWithStatus.perform(app.info.packageName) as? Success)?.data?.let { emitAll(it.filterNotNull()) } }
			.stateIn(vm.viewModelScope, SharingStarted.Eagerly, app)
	}.collectAsState()
	// Shows DownloadStatus.Any until the setting's flow first emits.
	val downloadMode by remember(home) { home.settings.downloadMode.flow.stateIn(home.viewModelScope, SharingStarted.Eagerly, DownloadStatus.Any) }.collectAsState()
	PaymentMethodState.DownloadActionButton(Modifier, live, downloadMode, { vm.install(); update.update(live) }, {}, {}, { vm.openApp() }, { update.cancel(live) }, { home.buyApplication(live) })
}
