package app.search

import app.result.Failure
import app.result.Success
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Loads the app list for the current query. The repository is refreshed first,
 * then the query is searched, or the default list is loaded when the query is blank.
 */
class ResultsLoader(
    private val state: SearchAppsViewModel
) {
    suspend operator fun invoke(scope: SimpleSyntax<SearchAppsState, SearchAppsSideEffect>) {
        scope.reduce { state.copy(isLoading = true) }
        // The repository is refreshed before the query is read, so the search or default load runs
        // against refreshed data.
        state.appsRepository.refresh()
        // The query comes from the screen state at this point, so an update made during the
        // refresh is used.
        val query = scope.state.query
        val res = if (query.isNotBlank()) {
            state.database.searchApps(query)
        } else {
            state.database.loadDefaultApps()
        }
        when (res) {
            is Success -> scope.reduce { state.copy(isLoading = false, apps = res.data) }
            is Failure -> scope.reduce { state.copy(isLoading = false, isError = true) }
        }
    }
}
