/*
 * Reloads the home data. It marks the state as refreshing, runs checkCache on the view model's
 * cursor target through handleResult, and then reduces the state according to the outcome.
 */
package app.home.viewmodel

import app.repository.Repo
import app.repository.checkCache
import app.result.Failure
import app.result.Success
import binding.handleResult
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class LoadUserFlow(private val viewModel: HomeViewModel, private val refresh: Boolean) {
    suspend operator fun invoke(flow: SimpleSyntax<MainScreenState, Any>) {
        flow.reduce { state.copy(isRefreshingSwipe = refresh, isRefreshingInternet = true) }
        // The cast throws if the cursor target is not a Repo, before any result is handled.
        val repo = viewModel.cursor.target as Repo
        when (val result = handleResult { checkCache(repo) }) {
            is Success -> flow.reduce(MainScreenSelectors(4))
            is Failure -> flow.reduce {
                // On failure all three loading flags are cleared together, and the error is kept
                // in the state.
                state.copy(isRefreshingSwipe = false, isRefreshingInternet = false, isLoading = false, failureLoadingShowcases = result.error)
            }
        }
    }
}
