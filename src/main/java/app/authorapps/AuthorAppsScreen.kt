/*
 * Shows one author's apps: AuthorAppsScreen fetches them and AppList renders the result, so
 * AppList can serve any titled app list. Navigation is left to the caller, which receives a push
 * command for the tapped app's route.
 */
package app.authorapps

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.models.App
import app.models.Author
import app.navigation2.NavCommand
import app.navigation2.PushCommand
import app.navigation4.AppDestination
import app.remote.AppRemoteDataSource
import app.remote.AuthorAppsFetcher
import app.result.Failure
import app.result.Result
import app.result.Success
import app.ui3.getAppComponent

// The apps of one author in their plainest form (the tree has no screen for the authorApps route):
// the list of /getAppsByAuthor/{author}; a tap opens the app's page.

@Composable
fun AuthorAppsScreen(author: Author, onAppClick: (NavCommand) -> Unit) {
    val context = LocalContext.current
    // Keyed on author, so a new author restarts the fetch. The previous result stays shown until
    // the fetcher reports again, and each report replaces value.
    val apps by produceState<Result<List<App>>?>(null, author) {
        AuthorAppsFetcher(AppRemoteDataSource.of(context.getAppComponent()), author.id).fetch { value = it }
    }
    AppList(author.name, apps, onAppClick)
}

/** A titled list of apps, each opening its page; a spinner while [apps] loads, the failure when it fails. */
@Composable
fun AppList(title: String, apps: Result<List<App>>?, onAppClick: (NavCommand) -> Unit) {
    // The whole list is composed at once and scrolls as one column, so its cost grows with the
    // number of apps.
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
        Text(title)
        when (apps) {
            // null means still loading. There is no separate empty state, so an empty list shows
            // only the title.
            null -> CircularProgressIndicator()
            is Failure -> Text(apps.error.toString())
            is Success -> apps.data.forEach { TextButton({ onAppClick(PushCommand(AppDestination.appRoute(it.packageName))) }) { Text(it.name) } }
        }
    }
}
