package app.home

import app.models.AppWithStatus
import app.navigation.emitEffect
import app.navigation2.PushCommand
import binding.handleResult
import kotlinx.coroutines.flow.firstOrNull
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class RefreshShowcaseCoroutine(private val viewModel: HomeViewModel, private val showcase: AppWithStatus) {
    suspend operator fun invoke(collector: SimpleSyntax<CompilationDetailsState, PushCommand>) {
        // The email check only runs once settings are configured; each failed check shows its own
        // dialog and stops early.
        if (!viewModel.validityChecker.isConfigured()) {
            collector.reduce { state.copy(showLoginRequiredForBuyingApp = true) }
            return
        }
        val user = viewModel.profileRepository.buildInfo().firstOrNull()
        if (user == null || !user.hasVerifiedEmail) {
            collector.reduce { state.copy(showEmailRequiredForBuyingApp = true) }
            return
        }
        // Stored before the use case runs, so it is set even if the purchase fails.
        viewModel.selectedApp = showcase.info
        // The payments SDK's screens take over the purchase (as the home's buy does).
        val result = handleResult { viewModel.paymentsService.lazyService.value!!.purchaseApplication(showcase.info.id, null) }
        emitEffect(result, collector)
    }
}
