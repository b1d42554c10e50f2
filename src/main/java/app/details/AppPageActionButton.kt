package app.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.home.viewmodel.HomeViewModel
import app.models.AppWithStatus
import app.result.Success
import app.ui6.PaymentMethodState
import app.update.UpdateViewModel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import options.DownloadStatus

/** The app page's action button (install, its progress and cancel, open, buy), following the app's stored status as it changes. */
@Composable
fun AppPageActionButton(vm: AppDetailsViewModel, app: AppWithStatus, entry: NavBackStackEntry) {
	val home = hiltViewModel<HomeViewModel>(entry)
	val update = hiltViewModel<UpdateViewModel>(entry)
	// Collected while the button is shown, as the compilation page's buttons collect theirs.
	val live by remember(vm) {
		flow { (vm.getAppWithStatus.perform(app.info.packageName) as? Success)?.data?.let { emitAll(it.filterNotNull()) } }
	}.collectAsState(app)
	val downloadMode by remember(home) { home.settings.downloadMode.flow }.collectAsState(DownloadStatus.Any)
	PaymentMethodState.DownloadActionButton(Modifier, live, downloadMode, { vm.install(); update.update(live) }, {}, {}, { vm.openApp() }, { update.cancel(live) }, { home.buyApplication(live) })
}
