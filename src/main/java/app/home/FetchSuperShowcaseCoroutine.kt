package app.home

import app.intent.IntentScope
import app.models.AppWithStatus
import app.navigation.dispatchResult

/**
 * Installs the given app and forwards the result to the collector unchanged.
 */
class FetchSuperShowcaseCoroutine(private val viewModel: HomeViewModel, private val showcase: AppWithStatus) {
    suspend operator fun invoke(collector: IntentScope) {
        val result = viewModel.installAppUseCase.installApp(showcase)
        dispatchResult(result, collector)
    }
}
