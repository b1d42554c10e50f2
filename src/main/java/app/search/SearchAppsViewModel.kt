package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import androidx.paging.filter
import app.core2.Cursor2
import app.download2.PackageNameProvider
import app.models.App
import app.models.SearchHistoryEntry
import app.repository.AppRepository2
import app.repository.RemoteStoreRepository
import app.result.Success
import app.store.local.ReviewStore
import kotlinx.coroutines.flow.MutableStateFlow
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class SearchAppsViewModel(
    query: String,
    val appsRepository: ReviewStore,
    val database: AppRepository2,
    val historyStore: Cursor2,
    val getOwnPackageName: PackageNameProvider
) : ViewModel(), ContainerHost<SearchAppsState, SearchAppsSideEffect> {
    /**
     * Initial state: empty query, nothing loaded; the search flows start on first use.
     */
    override val container = container<SearchAppsState, SearchAppsSideEffect>(SearchAppsState("")) {
        SearchObserver(this@SearchAppsViewModel)(this)
    }

    /** The result pages of the query the last search ran. */
    val uiState = SearchPages(database)
    val queryFlow = MutableStateFlow(query)

    /**
     * Set to make the next query change skip the 300 ms typing delay; it is cleared as soon as it
     * is used.
     */
    var skipNextDebounce = false

    /** The typing delay before [query] is searched. */
    fun debounceMillis(query: String) = SearchQueryHandler(this, 2)(query) as Long

    /** A page without the store's own app. */
    fun transformPage(page: PagingData<App>) = page.filter { EntityMatcher(getOwnPackageName.getAppPackageName())(it) }

    fun onQueryChanged(query: String) {
        SearchQueryHandler(this, 0)(query)
    }

    suspend fun addEntry(query: String) =
        (historyStore.target as RemoteStoreRepository).dataSource.insertEntry(SearchHistoryEntry(query, System.currentTimeMillis()))

    private val history get() = (historyStore.target as RemoteStoreRepository).dataSource

    /** The stored queries that contain [query], newest first, into the state. */
    suspend fun loadHistory(scope: SimpleSyntax<SearchAppsState, SearchAppsSideEffect>, query: String) {
        val res = history.searchHistory(query)
        if (res is Success) scope.reduce { state.copy(history = res.data) }
    }

    fun clearQuery() = onQueryChanged("")

    /** A recognised spoken query is searched as if typed. */
    fun onVoiceSearchResult(text: String?) = text?.let(::onQueryChanged)

    fun removeSearchEntry(entry: SearchHistoryEntry) = intent { history.deleteEntry(entry.text); loadHistory(this, state.query) }

    fun clearSearchHistory() = intent { history.clearHistory(); loadHistory(this, state.query) }

    /** Builds the view model for a query (the graph's assisted factory, reached through [SearchEntryPoint]). */
    fun interface Factory { fun create(query: String): SearchAppsViewModel }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun provideFactory(factory: Factory, query: String) = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>) = factory.create(query) as T
        }
    }
}
