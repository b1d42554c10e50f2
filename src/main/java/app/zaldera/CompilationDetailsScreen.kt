package app.zaldera

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.PagingConfig
import androidx.paging.map
import androidx.paging.compose.collectAsLazyPagingItems
import app.di.providers.AppComponent2
import app.models.App
import app.models.AppCardModel
import app.models.AppsSuperShowcase
import app.models.CompilationDetails
import app.navigation4.AppDestination
import app.repository.DataSourceBundle
import app.result.Failure
import app.result.Result
import app.result.Success
import app.ui.pager.PagingItemSwitch
import catalog.CatalogRepository
import kotlinx.coroutines.flow.map
import binding.handleResult
import dagger.hilt.android.EntryPointAccessors
import di.AppEntryPoint

/**
 * A compilation's apps, paged from the database as the remote mediator fills it (a super showcase
 * opened without a compilation shows its own apps); a tap opens the app's page.
 */
@Composable
fun CompilationDetailsScreen(compilationId: String?, showcaseId: String?, superShowcase: AppsSuperShowcase?, navController: NavController) {
    val context = LocalContext.current
    val details by produceState<Result<CompilationDetails>?>(null, compilationId) {
        if (compilationId == null) return@produceState
        val graph = EntryPointAccessors.fromApplication(context, AppEntryPoint::class.java) as AppComponent2
        val bundle = graph.lazySyncProvider.get() as DataSourceBundle
        // The load's fixed paging parameters: pages of 40, prefetched 40 ahead, the first load 50.
        value = handleResult { servicesLoadCoroutine(bundle.auxiliarySource, compilationId, PagingConfig(40, 40, true, 50)) }
    }
    val open = { app: App -> navController.navigate(AppDestination.createRoute(app.packageName)) }
    Column {
        when (val result = details) {
            null -> if (superShowcase != null && compilationId == null) {
                Text(superShowcase.name, Modifier.padding(16.dp))
                LazyColumn { items(superShowcase.apps.size) { i -> AppRow(superShowcase.apps[i], open) } }
            } else CircularProgressIndicator()
            is Failure -> Text(result.error.toString(), Modifier.padding(16.dp))
            is Success -> {
                Text(result.data.name, Modifier.padding(16.dp))
                // Each paged app draws the store's app card (AppCard), as the search's rows do.
                val apps = remember(result) { result.data.apps.map { page -> page.map(CatalogRepository::toStyleItem) } }.collectAsLazyPagingItems()
                val card = PagingItemSwitch(0, apps) { model: AppCardModel -> navController.navigate(AppDestination.createRoute(model.packageName)) }
                LazyColumn { items(apps.itemCount) { i -> card(this, i, currentComposer, 0) } }
            }
        }
    }
}

@Composable
private fun AppRow(app: App, open: (App) -> Unit) = Text(app.name, Modifier.clickable { open(app) }.padding(16.dp))
