package app.home

import app.flow2.awaitBody
import app.intent.IntentScope
import app.login.StateSelector
import app.models.AppWithStatus
import app.navigation.dispatchResult
import app.reducer.reduceState

class RefreshShowcaseCoroutine(private val viewModel: HomeViewModel, private val showcase: AppWithStatus) {
    suspend operator fun invoke(collector: IntentScope) {
        // The email check only runs once settings are configured; each failed check reduces to its
        // own selector and stops early.
        if (!viewModel.settings.isConfigured()) {
            reduceState(collector, StateSelector(11))
            return
        }
        val user = awaitBody(viewModel.updates.getBuildInfo())
        if (user == null || !user.hasVerifiedEmail) {
            reduceState(collector, StateSelector(12))
            return
        }
        // Stored before the use case runs, so it is set even if the fetch fails.
        viewModel.currentAppInfo = showcase.info
        val result = viewModel.getShowcaseUseCase(showcase.info)
        dispatchResult(result, collector)
    }
}
