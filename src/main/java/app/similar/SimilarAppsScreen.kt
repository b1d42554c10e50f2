/*
 * Loads the similar apps for a package into Compose state and passes the result to AppList, which
 * receives null until the request returns.
 */
package app.similar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.authorapps.AppList
import app.models.App
import app.navigation2.NavCommand
import app.remote.AppRemoteDataSource
import app.remote.getSimilarApps
import app.result.Result
import market.ruplay.store.R
import app.ui3.getAppComponent

/** The apps like [packageName] in their plainest form (the tree has no screen for the similarApps route); a tap opens the app's page. */
@Composable
fun SimilarAppsScreen(packageName: String, onCustomTabOpen: (NavCommand) -> Unit) {
    val context = LocalContext.current
    // produceState restarts its block when packageName changes, cancelling any request still
    // running for the previous package.
    val apps by produceState<Result<List<App>>?>(null, packageName) {
        value = AppRemoteDataSource.of(context.getAppComponent()).getSimilarApps(packageName)
    }
    AppList(stringResource(R.string.details_similar_apps), apps, onCustomTabOpen)
}
