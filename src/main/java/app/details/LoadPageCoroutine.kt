package app.details

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax as StoreSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import app.navigation2.NavCommand
import app.remote.getSimilarApps
import app.result.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Loads the app for [AppDetailsViewModel.appId], then its similar apps, and puts
 * them into the state when both requests succeed.
 */
class LoadPageCoroutine(
    private val viewModel: AppDetailsViewModel,
    private val collector: StoreSyntax<AppDetailsScreenState, NavCommand>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any non-success result ends the load with no state change and no similar-apps request.
        val result = viewModel.getAppWithStatus.perform(viewModel.appId)
        if (result !is Success) return
        val app = result.data.first()?.info ?: return
        val response = viewModel.appDataSource.getSimilarApps(app.id)
        if (response !is Success) return
        val similarApps = response.data
        // Only the similar apps are reduced into the state; the loaded app itself is not.
        collector.reduce { state.copy(similarApps = similarApps) }
    }
}
