/*
 * Renders the installs screen's three tabs from Orbit view models as lists of app rows. Each tab
 * composable uses the view model passed in or one from Hilt and collects its state. It then hands
 * AppsList the loading flag, the apps and a lambda that draws one app's action button. AppsList
 * shows a spinner while loading, an empty message when there are no apps, and otherwise a lazy
 * column keyed by package name. A row with an install step under way shows a progress bar in place
 * of its button.
 */
package market.ruplay.store.views.installs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.models.AppWithStatus
import app.models.InstallState
import app.models.InstallStep
import app.update.UpdateViewModel
import app.update2.UpdatesEventHandler
import market.ruplay.store.R
import market.ruplay.store.views.installs.downloaded.DownloadsViewModel
import market.ruplay.store.views.installs.updates.UpdatesViewModel
import org.orbitmvi.orbit.compose.collectAsState

// The three tabs of the installs screen in their plainest form: one row an app, its button or its progress.

@Composable
fun InstalledAppsList(viewModel: UpdateViewModel? = null) {
    val vm = viewModel ?: hiltViewModel()
    val screen by vm.collectAsState()
    // An up-to-date app is opened through the view model; any other status offers an update.
    AppsList(screen.isLoading, screen.apps) { app ->
        if (app.status == InstallState.UpToDate) AppButton(R.string.installs_open) { vm.launch(app.info) }
        else AppButton(R.string.installs_update) { vm.update(app) }
    }
}

@Composable
fun UpdatesList(viewModel: UpdatesViewModel? = null) {
    val vm = viewModel ?: hiltViewModel()
    val screen by vm.collectAsState()
    // A null app list is treated as empty, so it shows the empty message once loading ends.
    AppsList(screen.isLoading, screen.apps.orEmpty()) { app ->
        // A ready APK installs straight away; otherwise the download starts.
        val kind = if (app.status == InstallState.ReadyToUpdate) 2 else 0
        // UpdatesEventHandler is built with the view model and the kind, then invoked with the
        // app.
        AppButton(R.string.installs_update) { UpdatesEventHandler(vm, kind)(app) }
    }
}

@Composable
fun DownloadsList(viewModel: DownloadsViewModel? = null) {
    val vm = viewModel ?: hiltViewModel()
    val screen by vm.collectAsState()
    Column {
        // The description banner shows while the state's flag is set; its button asks the view
        // model to hide it.
        if (screen.showDescriptionBanner) Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.downloads_description), Modifier.weight(1f).padding(16.dp))
            AppButton(R.string.downloads_description_hide) { vm.hideDescriptionBanner() }
        }
        AppsList(screen.isLoading, screen.apps) { app -> AppButton(R.string.installs_install) { vm.install(app) } }
    }
}

@Composable
private fun AppsList(isLoading: Boolean, apps: List<AppWithStatus>, button: @Composable (AppWithStatus) -> Unit) {
    // Loading takes precedence: the spinner shows even if apps is non-empty. The list draws only
    // when loading is off and there is at least one app.
    if (isLoading) return CircularProgressIndicator(Modifier.padding(16.dp))
    if (apps.isEmpty()) return Text(stringResource(R.string.installs_empty), Modifier.padding(16.dp))
    LazyColumn {
        // Keys are package names, so a package must appear at most once in apps; LazyColumn throws
        // on a duplicate key.
        items(apps, key = { it.info.packageName }) { app ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(app.info.name)
                    // The installed APK's version when there is one, otherwise the latest APK's
                    // version name.
                    Text(app.installedApk?.version ?: app.info.latestApk.versionName)
                    // The progress is passed as a lambda, so the bar reads it when drawing and a
                    // change redraws the bar without recomposing the row.
                    if (app.action != InstallStep.NoAction) LinearProgressIndicator({ app.getOverallProgress() }, Modifier.fillMaxWidth())
                }
                // The button is hidden while an action runs, so no second action can be started
                // from the row.
                if (app.action == InstallStep.NoAction) button(app)
            }
        }
    }
}

@Composable
private fun AppButton(textRes: Int, onClick: () -> Unit) = TextButton(onClick) { Text(stringResource(textRes)) }
