/*
 * Describes the search screen as one immutable value, changed by copying, plus the one-shot
 * effects the screen reacts to. Only the query must be given; every other field starts empty,
 * false or null.
 */
package app.search

import androidx.paging.PagingData
import app.models.App
import app.models.AppCardModel
import app.models.SearchHistoryEntry
import app.models.TaskState
import kotlinx.coroutines.flow.Flow

/** The search screen: the typed [query], the last [searchedQuery] searched and its [apps] (as cards in [results] pages), the [suggestions]
 * shown before typing, the stored queries of the search [history] that contain the typed one, a search's [failure]. */
data class SearchAppsState(
    val query: String,
    val searchedQuery: String? = null,
    val isLoading: Boolean = false,
    val apps: List<App>? = null,
    val isError: Boolean = false,
    val suggestions: List<App>? = null,
    val results: Flow<PagingData<AppCardModel>>? = null,
    val history: List<SearchHistoryEntry>? = null,
    val failure: TaskState? = null,
)

/**
 * handleSearchSideEffect reacts to Init by focusing the search field.
 */
sealed class SearchAppsSideEffect {
    /** Posted when the search screen starts. */
    object Init : SearchAppsSideEffect()
}
