/*
 * Runs one search. It marks the state as loading, sets the query on uiState, and fetches through
 * CachedFetcher, which loads the default list for blank queries. It then stores either the apps or
 * the failure and clears isLoading in both cases.
 */
package app.search

import app.result.Failure
import app.result.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Runs a single search operation and stores its results in the state.
 */
class SearchRunner(
    private val state: SimpleSyntax<SearchAppsState, SearchAppsSideEffect>,
    private val owner: SearchAppsViewModel,
    private val query: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Emit loading
        state.reduce { state.copy(isLoading = true) }

        owner.uiState.query = query

        // The fetch runs as a child of the passed scope and is awaited at once, so this call
        // returns only after the result is stored.
        val res = scope.async { CachedFetcher(owner, query)(this) }.await()

        when (res) {
            is Failure -> state.reduce { state.copy(isLoading = false, failure = res.error) }
            is Success -> state.reduce { state.copy(isLoading = false, apps = res.data) }
        }
    }
}
