/*
 * Sets up the search screen by loading default apps as suggestions, installing a paged results
 * flow, and starting two collectors on the view model's query flow. One collector stores every
 * query in state and passes it to loadHistory at once. The other waits for the debounce, runs the
 * search through SearchStarter and then records the query as searchedQuery. Both run in
 * viewModelScope, so they keep going after this call returns.
 */
package app.search

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.map
import app.error.ServiceException
import app.result.Failure
import app.result.Success
import catalog.CatalogRepository
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import timber.log.Timber

class SearchObserver(
    private val state: SearchAppsViewModel
) {
    suspend operator fun invoke(scope: SimpleSyntax<SearchAppsState, SearchAppsSideEffect>) {
        // A failed suggestion load is only logged, and the rest of setup still runs.
        when (val res = state.database.loadDefaultApps()) {
            is Success -> scope.reduce { state.copy(suggestions = res.data) }
            is Failure -> Timber.e(ServiceException(res.error), res.error.toString())
        }

        // Pages hold 40 items, and the first load also fetches 40.
        val pages = state.uiState.pagingFlow(PagingConfig(pageSize = 40, initialLoadSize = 40))
            .map { state.transformPage(it).map(CatalogRepository::toStyleItem) }
        scope.reduce { state.copy(results = pages) }

        state.queryFlow
            .onEach { QueryDispatcher(scope)(it) }
            .onEach { state.loadHistory(scope, it) }
            .launchIn(state.viewModelScope)

        // Debounced queries run the search, then the finished query is stored
        state.queryFlow
            .debounce { state.debounceMillis(it) }
            .onEach { SearchStarter(scope, state)(it) }
            .onEach { QueryPoster(scope)(it) }
            .launchIn(state.viewModelScope)
    }
}
