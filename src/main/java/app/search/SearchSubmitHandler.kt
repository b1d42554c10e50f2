/*
 * Turns a query string into a search with focus handling, and the secondary constructor used
 * selects the kind. Kind 0 clears focus, launches QueryEmitter with true, and then stores the
 * trimmed query with the current time in history through an intent. Kind 1 launches QueryEmitter
 * with false and then force-clears focus.
 */
package app.search

import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import app.models.SearchHistoryEntry
import app.repository.RemoteStoreRepository
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent

internal class SearchSubmitHandler private constructor(
    private val kind: Int,
    private val viewModel: SearchAppsViewModel,
    private val focusManager: FocusManager
) : Function1<String, Any> {
    constructor(focusManager: FocusManager, viewModel: SearchAppsViewModel) : this(0, viewModel, focusManager)

    constructor(viewModel: SearchAppsViewModel, focusManager: FocusManager) : this(1, viewModel, focusManager)

    override fun invoke(query: String): Any {
        when (kind) {
            0 -> {
                focusManager.clearFocus()
                // The emitter receives the query untrimmed, while only the history copy is
                // trimmed.
                viewModel.viewModelScope.launch { QueryEmitter(viewModel, true, query)() }
                // Remember the submitted query in the search history
                viewModel.intent {
                    val query = query.trim()
                    (viewModel.historyStore.target as RemoteStoreRepository).dataSource
                        .insertEntry(SearchHistoryEntry(query, System.currentTimeMillis()))
                }
            }
            else -> {
                // No history entry is written on this path.
                viewModel.viewModelScope.launch { QueryEmitter(viewModel, false, query)() }
                focusManager.clearFocus(force = true)
            }
        }
        return Unit
    }
}
