/*
 * Collects non-null states from the payments session controller into a StateUpdateCollector.
 * collectLatest cancels handling of a state once a newer one arrives.
 */
package app.home.viewmodel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal class ObserveStateFlow(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel.paymentsService.client
            .getSession()
            .controller
            .state
            .filterNotNull()
            .collectLatest(StateUpdateCollector(viewModel))
    }
}
