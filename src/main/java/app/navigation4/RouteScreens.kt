/*
 * Two composable screens. WebViewScreen hosts a WebView that loads the given URL and sends back
 * presses to its callback. AppDescriptionScreen reads an AppDetailsViewModel, created per package
 * name unless one is passed in. It shows a spinner until the app's info arrives, then the
 * description and the what's-new section.
 */
package app.navigation4

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import app.details.AppDetailsViewModel
import market.ruplay.store.R
import org.orbitmvi.orbit.compose.collectAsState

// Two screens of the route table: a web page and an app's full description.

/** A page in a web view; back closes it. */
@Composable
fun WebViewScreen(url: String, onBackClick: () -> Unit) {
    // BackHandler takes every back press while composed, so onBackClick alone decides what back
    // does, not the web view's own history.
    BackHandler(onBack = onBackClick)
    // loadUrl runs only in the factory, when the view is first created.
    AndroidView({ WebView(it).apply { loadUrl(url) } })
}

/** The app's full description, then what's new in its version. */
@Composable
fun AppDescriptionScreen(packageName: String, navController: NavController, viewModel: AppDetailsViewModel? = null) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // Keyed by package name, so each package has its own view model; a view model passed in is
    // used instead.
    val vm = viewModel ?: androidx.lifecycle.viewmodel.compose.viewModel(key = packageName) { AppDetailsViewModel.create(packageName, context) }
    val screen by vm.collectAsState()
    // Without app info, the screen returns early with only the spinner.
    val app = screen.app?.info ?: return CircularProgressIndicator()
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        Text(app.description)
        Text(stringResource(R.string.details_whats_new))
        // This is the version name of the latest APK, shown under the what's-new heading.
        Text(app.latestApk.versionName)
        Text(app.whatsNew)
    }
}
