/*
 * Records a query as searchedQuery in the screen state; SearchObserver calls it after each
 * debounced search finishes.
 */
package app.search

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class QueryPoster(
    private val state: SimpleSyntax<SearchAppsState, SearchAppsSideEffect>
) {
    suspend operator fun invoke(query: String) {
        state.reduce { state.copy(searchedQuery = query) }
    }
}
