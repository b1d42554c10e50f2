/*
 * Emits a query into the view model's query flow, first setting skipNextDebounce when emitActive
 * is false.
 */
package app.search

class QueryEmitter(
    private val state: SearchAppsViewModel,
    private val emitActive: Boolean,
    private val query: String
) {
    suspend operator fun invoke() {
        // Let this query bypass the debounce
        if (!emitActive) state.skipNextDebounce = true
        state.queryFlow.emit(query)
    }
}
