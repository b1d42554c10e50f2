package app.details

import app.models.AppWithStatus
import app.mvi.StoreSyntax
import app.state.handleResult

/**
 * Runs [AppDetailsViewModel.getAppInstallState] for [info] and hands the result to the state.
 */
class PrefetchCoroutine(
    private val viewModel: AppDetailsViewModel,
    private val info: AppWithStatus
) {
    /**
     * Whatever result the prepare call returns, success or failure, is passed on to the state
     * unchanged.
     */
    suspend operator fun invoke(collector: StoreSyntax<DetailProjection>) {
        handleResult(viewModel.getAppInstallState.installUseCasesPrepare(info), collector)
    }
}
