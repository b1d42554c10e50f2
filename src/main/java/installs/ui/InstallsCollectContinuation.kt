/*
 * Suspends while collecting the view model's updates flow, passing each emission to a
 * FlowCollectorAdapter bound to this state syntax.
 */
package installs.ui

import app.mvi.StateSyntax
import app.theme.FlowCollectorAdapter

private suspend fun StateSyntax<InstallsState>.installsCollectContinuation(viewModel: InstallsViewModel) {
    viewModel.updatesRepository.updatesFlow().collect(FlowCollectorAdapter(this, 1))
}
