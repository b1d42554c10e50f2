package app.details

import app.core.reduce
import app.either.Success
import app.mvi.StoreSyntax
import app.remote.AppsRemoteSource
import app.state.ValueReducer
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the app for [AppDetailsViewModel.appId], then its similar apps, and puts
 * them into the state when both requests succeed.
 */
class LoadPageCoroutine(
    private val viewModel: AppDetailsViewModel,
    private val collector: StoreSyntax<DetailProjection>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any non-success result ends the load with no state change and no similar-apps request.
        val result = viewModel.appStore.isRefreshingOrNull(viewModel.appId)
        if (result !is Success) return
        val app = result.data
        // The cast throws a ClassCastException if the remote source is not an AppsRemoteSource.
        val response = (viewModel.appService.repository.remote as AppsRemoteSource).getSimilarApps(app.id)
        if (response !is Success) return
        val similarApps = response.data
        // Only the similar apps are reduced into the state; the loaded app itself is not.
        collector.reduce(ValueReducer(similarApps, 9))
    }
}
