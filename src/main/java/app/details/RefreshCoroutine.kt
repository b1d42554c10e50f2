package app.details

import app.core.reduce
import app.mvi.StoreSyntax
import app.state.handleResult
import kotlinx.coroutines.flow.first

/**
 * Requests [AppDetailsViewModel.getAppReviews] for the app held in the current state.
 *
 * The request only runs when [AppDetailsViewModel.configCheck] passes and the first
 * profile from [AppDetailsViewModel.getAppRating] has [app.models.UserProfile.hasVerifiedEmail]
 * set; otherwise the state is reduced instead.
 */
class RefreshCoroutine(
    private val viewModel: AppDetailsViewModel
) {
    /**
     * Each early exit leaves the reviews request unsent; only the config and profile checks reduce
     * the state, while a missing app returns silently.
     */
    suspend operator fun invoke(collector: StoreSyntax<DetailProjection>) {
        if (!viewModel.configCheck.isConfigured()) {
            collector.reduce(DetailReducer(26))
            return
        }
        // Only the first emitted profile is read, so later profile changes do not rerun this
        // check.
        val user = viewModel.getAppRating.buildInfo()
            .first() ?: run {
                collector.reduce(DetailReducer(27))
                return
            }
        if (!user.hasVerifiedEmail) {
            collector.reduce(DetailReducer(27))
            return
        }
        // With no app info in the current state there is nothing to request, so the state is left
        // unchanged.
        val app = collector.getScope().app?.info ?: return
        handleResult(viewModel.getAppReviews.releaseLock(app), collector)
    }
}
