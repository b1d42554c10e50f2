/*
 * Maps a query string to view model work by kind. Kind 0 (onQueryChanged) launches QueryEmitter
 * only for a non-null query. Kind 1 launches it unconditionally and throws on null. Any other kind
 * (debounceMillis) returns the typing delay.
 */
package app.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SearchQueryHandler(
    private val viewModel: SearchAppsViewModel,
    private val kind: Int
) : Function1<String?, Any> {
    override fun invoke(query: String?): Any {
        when (kind) {
            0 -> {
                if (query != null) {
                    viewModel.viewModelScope.launch { QueryEmitter(viewModel, true, query)() }
                }
                return Unit
            }
            1 -> {
                viewModel.viewModelScope.launch { QueryEmitter(viewModel, true, query!!)() }
                return Unit
            }
            else -> {
                val text = query!!
                // Debounce typing, except for an empty query or when the next debounce is skipped
                val delay : Long;
                // For "abc" the delay is 300, and for "" it is 0. When skipNextDebounce is set,
                // one call returns 0 and clears the flag, so the next non-empty query waits 300
                // again.
                if (viewModel.skipNextDebounce || text.length == 0) {
                    viewModel.skipNextDebounce = false
                    delay = 0L
                } else {
                    delay = 300L
                }
                return delay
            }
        }
    }
}
