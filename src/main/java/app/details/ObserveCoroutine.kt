package app.details

import app.core.reduce
import app.mvi.StoreSyntax
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Puts the result of [AppDetailsViewModel.configCheck] into the state, then keeps
 * the state updated with the latest profile from [AppDetailsViewModel.getAppRating].
 */
class ObserveCoroutine(
    private val viewModel: AppDetailsViewModel,
    private val collector: StoreSyntax<DetailProjection>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The config result is reduced before collection starts, so it reaches the state ahead of
        // any profile.
        val config = viewModel.configCheck.isConfigured()
        collector.reduce(StateReducer(config, 0))
        // With collectLatest, a newer profile cancels the still-running reduction of the previous
        // one.
        viewModel.getAppRating.buildInfo()
            .collectLatest(ValidateCoroutine(collector)::invoke)
    }
}
