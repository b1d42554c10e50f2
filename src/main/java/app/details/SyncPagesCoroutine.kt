package app.details

import app.common.PageCollector
import app.core.reduce
import app.either.Failure
import app.either.Success
import app.mvi.StoreSyntax
import app.state.ErrorReducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Starts [LoadPageCoroutine] and [ObserveCoroutine], starts [ObserveStatusCoroutine] as a
 * deferred value, and then collects the flow from [AppDetailsViewModel.repoInfo].
 * A failure from [AppDetailsViewModel.repoInfo] is put into the state instead.
 */
class SyncPagesCoroutine(
    private val viewModel: AppDetailsViewModel,
    private val collector: StoreSyntax<DetailProjection>
) {
    /**
     * Both launched jobs and the deferred status share the caller's scope, so that scope stays
     * open until they all finish or are cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch(block = LoadPageCoroutine(viewModel, collector)::invoke)
        scope.launch(block = ObserveCoroutine(viewModel, collector)::invoke)

        // The status lookup runs alongside the repo request, and the pending result is handed to
        // the page collector.
        val statusJob = scope.async(block = ObserveStatusCoroutine(viewModel)::invoke)
        val result = viewModel.repoInfo.collectState(viewModel.appId)
        when (result) {
            is Success -> {
                result.data.collect(PageCollector(14, statusJob, collector))
            }
            is Failure -> {
                // On failure the flow is never collected, so the deferred status is not read here.
                val state = result.data
                val llm = ErrorReducer(state, 2)
                collector.reduce(llm)
            }
        }
    }
}
