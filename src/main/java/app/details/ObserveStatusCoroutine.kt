package app.details

import app.status.AppStatusStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Returns the first value of the app status flow.
 */
class ObserveStatusCoroutine(
    private val viewModel: AppDetailsViewModel
) {
    /**
     * Suspends until the first status arrives and ignores later ones; the cast throws if the
     * source is not an AppStatusStore.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        (viewModel.appStatus.source as AppStatusStore).state.appStatusFlow.first()
}
