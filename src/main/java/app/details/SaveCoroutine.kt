package app.details

import app.models.AppWithStatus
import app.mvi.StoreSyntax
import app.state.handleResult

/**
 * Saves [info] through [AppDetailsViewModel.getAppInstallState] and hands the result to the state.
 */
class SaveCoroutine(
    private val viewModel: AppDetailsViewModel,
    private val info: AppWithStatus
) {
    /**
     * The save result, success or failure, goes to the state unchanged.
     */
    suspend operator fun invoke(collector: StoreSyntax<DetailProjection>) {
        handleResult(viewModel.getAppInstallState.saveApp(info), collector)
    }
}
