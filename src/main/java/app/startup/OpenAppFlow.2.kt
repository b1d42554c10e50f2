package app.startup

import app.flow2.UpstreamFlow
import flows.collectBody
import syntax.FlowCollector

internal class OpenAppFlow(private val viewModel: MainViewModel) {
    suspend operator fun invoke(data: FlowCollector<NewsDetailsState>) {
        // The listener is reached through a new call to client() on each invoke.
        val syncFlow = viewModel.paymentsService.billing.client().listener.syncFlow
        // Each sync result is handed to SyncPaymentState for the whole collection.
        UpstreamFlow(syncFlow, 0)
            .collectBody(SyncPaymentState(data, viewModel)::invoke)
    }
}
