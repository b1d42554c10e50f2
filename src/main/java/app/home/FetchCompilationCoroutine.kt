package app.home

import app.intent.IntentScope
import app.models.AppWithStatus
import app.navigation.dispatchResult

/**
 * Prepares the given app and forwards the result to the collector unchanged.
 */
class FetchCompilationCoroutine(private val viewModel: HomeViewModel, private val showcase: AppWithStatus) {
    suspend operator fun invoke(collector: IntentScope) {
        val result = viewModel.installAppUseCase.prepareApp(showcase)
        dispatchResult(result, collector)
    }
}
