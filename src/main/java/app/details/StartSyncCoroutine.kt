package app.details

import app.mvi.StoreSyntax
import kotlinx.coroutines.coroutineScope

/**
 * Runs [SyncPagesCoroutine] in its own coroutine scope.
 */
class StartSyncCoroutine(private val viewModel: AppDetailsViewModel) {
    suspend operator fun invoke(collector: StoreSyntax<DetailProjection>) {
        // coroutineScope suspends until every child coroutine started by SyncPagesCoroutine
        // finishes, and a failure in one of them cancels the others.
        coroutineScope(SyncPagesCoroutine(viewModel, collector)::invoke)
    }
}
