package app.search

import kotlinx.coroutines.CoroutineScope

/**
 * Searches for [query], or loads the default list when the query is blank.
 */
class CachedFetcher(
    private val state: SearchAppsViewModel,
    private val query: String
) {
    /**
     * The scope parameter is unused; a blank query, including whitespace only, loads the default
     * list.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        if (query.isBlank()) {
            state.database.loadDefaultApps()
        } else {
            state.database.searchApps(query)
        }
}
