/*
 * Submits a query through SearchSubmitHandler to a SearchAppsViewModel built on StoreTestGraph's
 * parts and on a SearchHistoryRepository over the same database. awaitSearched polls the view
 * model's state until searchedQuery matches. awaitHistory polls the stored history until it holds
 * an entry, then returns the entries' texts.
 */
package app.search

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.core2.Cursor2
import app.download2.PackageNameProvider
import app.history.SearchHistoryRepository
import app.repository.AppRepository2
import app.repository.StoreTestGraph
import app.repository.RemoteStoreRepository
import app.result.Success
import kotlinx.coroutines.runBlocking
import market.ruplay.store.UiProbe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A query submitted on the search screen's view model is searched in the backend stand-in's catalogue and remembered trimmed (typing and opening a found app: SearchScreenTest). */
@RunWith(RobolectricTestRunner::class)
class SearchAppsTest : StoreTestGraph() {
    private val apps = AppRepository2(local, remote, statuses, catalog, apiSettings)
    private val history = SearchHistoryRepository(db)
    /**
     * The view model starts with an empty query. Cursor2 wraps a RemoteStoreRepository over
     * history, the repository that awaitHistory reads back.
     */
    private val vm = SearchAppsViewModel("", local, apps, Cursor2(RemoteStoreRepository(history)), PackageNameProvider(context))

    private fun awaitSearched(query: String): SearchAppsState {
        val state = vm.container.stateFlow
        // Polls until the state reports exactly the submitted string, trailing space included.
        UiProbe.until(20) { state.value.searchedQuery == query }
        return state.value
    }

    private fun awaitHistory(): List<String> {
        UiProbe.until { (runBlocking { history.getHistory() } as Success).data.isNotEmpty() }
        return (runBlocking { history.getHistory() } as Success).data.map { it.text }
    }

    @Test fun submittingSearchesAndRemembersTheTrimmedQuery() {
        // A FocusManager whose methods do nothing, since the test has no screen to hold focus.
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) {}
            override fun moveFocus(focusDirection: FocusDirection) = false
        }
        SearchSubmitHandler(focus, vm)("board ")
        // Both catalogue apps match board, listed as Chess and then Cards.
        assertEquals(listOf("Chess", "Cards"), awaitSearched("board ").apps?.map { it.name })
        // The history keeps board without the trailing space.
        assertEquals(listOf("board"), awaitHistory())
    }
}
