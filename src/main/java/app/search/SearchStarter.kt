package app.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Runs the search for a query on the IO dispatcher.
 */
class SearchStarter(
    private val scope: SimpleSyntax<SearchAppsState, SearchAppsSideEffect>,
    private val state: SearchAppsViewModel
) {
    suspend operator fun invoke(query: String) {
        // The whole search, including state reductions, runs on the IO dispatcher and suspends the
        // caller until it finishes.
        withContext(Dispatchers.IO) {
            SearchRunner(scope, state, query)(this)
        }
    }
}
