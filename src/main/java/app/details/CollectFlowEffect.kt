/*
 * Reads the storage update flow from the app data store's current state, wraps it in an
 * UpstreamFlow, and collects it with an AppDataCollector bound to the view model.
 */
package app.details

import app.flow2.UpstreamFlow
import app.flow2.collectFlow

class CollectFlowEffect(private val viewModel: AppDetailsViewModel) {
    suspend operator fun invoke(scope: StateSyntax<AppDetailsScreenState, NavigationSideEffect>) {
        val viewModel = this.viewModel
        val flow = viewModel.appDataStore.state.value.current().storage.updates
        val success = UpstreamFlow(flow, 0)
        collectFlow(success, AppDataCollector(viewModel, null))
    }
}
