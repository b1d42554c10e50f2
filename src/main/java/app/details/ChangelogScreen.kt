/*
 * Shows the store's own latest version and its what's-new text. The details view model is created
 * for the running app's own package and its state is collected, with a spinner shown until the
 * app's info has loaded.
 */
package app.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import market.ruplay.store.R
import org.orbitmvi.orbit.compose.collectAsState

/**
 * The store's own updates (the ruMarketUpdates route; the tree keeps no changelog of its own): the store's
 * app page read from the backend, its version and what's new.
 */
@Composable
fun ChangelogScreen(navController: NavController) {
    val context = LocalContext.current
    // Keyed by the package name, so the same view model instance comes back on recomposition
    // instead of being created again.
    val vm = viewModel(key = context.packageName) { AppDetailsViewModel.create(context.packageName, context) }
    val screen by vm.collectAsState()
    // Returns early with a spinner while the state holds no app, or an app with no info yet.
    val app = screen.app?.info ?: return CircularProgressIndicator()
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.more_store_updates))
        Text(app.latestApk.versionName)
        Text(app.whatsNew)
    }
}
