package app.startup

import kotlinx.coroutines.flow.filterNotNull
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class OpenAppFlow(private val viewModel: MainViewModel) {
    suspend operator fun invoke(data: SimpleSyntax<NewsDetailsState, Any>) {
        // The payments SDK's end state is reached through its lazily built client on each invoke.
        val syncFlow = viewModel.paymentsService.lazyService.value?.engine()?.store?.state ?: return
        // Each payment end is handed to SyncPaymentState for the whole collection; null is no end yet.
        syncFlow.filterNotNull()
            .collect(SyncPaymentState(data, viewModel)::invoke)
    }
}
