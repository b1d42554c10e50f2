/*
 * Shows one showcase through a view model keyed by its id and built from the application's entry
 * point graph. The screen renders the holder's state flow and drains its side-effect channel into
 * navigation. The retry button and row taps start their coroutines through collectSafely.
 */
package app.showcase

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.di.providers.AppComponent2
import app.navigation.collectSafely
import app.navigation2.NavCommand
import dagger.hilt.android.EntryPointAccessors
import di.AppEntryPoint
import login.navigation.handleNavigationSideEffect
import metrica.MetricaEventSender
import store.domain.RemoveOwnPackageUseCase

/** The apps of one showcase; a tap opens the app's page, a failed load offers a retry. */
@Composable
fun ShowcaseScreen(navController: NavController, showcaseId: String) {
    val context = LocalContext.current
    // Keyed by showcaseId, so each showcase gets its own view model in the store.
    val vm = viewModel(key = showcaseId) {
        val graph = EntryPointAccessors.fromApplication(context, AppEntryPoint::class.java) as AppComponent2
        AppsShowcaseViewModel(showcaseId, graph.lazyNetProvider.get() as RemoveOwnPackageUseCase, graph.permissionProvider.get() as MetricaEventSender)
    }
    val holder = vm.getState()
    // The loop suspends on the channel for as long as the effect runs. Each effect is received
    // once, and the effect restarts only when vm changes.
    LaunchedEffect(vm) { for (effect in holder.sideEffects) navController.handleNavigationSideEffect(effect as NavCommand) }
    val state by holder.state.collectAsState()
    val screen = state as AppsShowcaseState
    Column {
        Text(screen.showcaseName, Modifier.padding(16.dp))
        // One indicator covers both the first load and a refresh.
        if (screen.isLoading || screen.isRefreshing) CircularProgressIndicator()
        if (screen.failure != null) Button({ collectSafely(vm) { showcaseRefreshCoroutine(it, vm) } }) { Text("↻") }
        LazyColumn {
            // Rows are keyed by each item's key, so they keep their identity when the list
            // changes; a null list shows no rows.
            items(screen.apps.orEmpty(), key = { it.key }) { app ->
                Text(app.name, Modifier.clickable { collectSafely(vm) { sendMetricaCoroutine(it, app, vm) } }.padding(16.dp))
            }
        }
    }
}
