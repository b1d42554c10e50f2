package app.search

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Stores every emitted query in the screen state.
 */
class QueryDispatcher(
    private val state: SimpleSyntax<SearchAppsState, SearchAppsSideEffect>
) {
    /**
     * Runs for every emission, before any debounce, so the stored query follows typing at once.
     */
    suspend operator fun invoke(query: String) {
        state.reduce { state.copy(query = query) }
    }
}
