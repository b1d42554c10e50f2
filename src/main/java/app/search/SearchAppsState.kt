package app.search

import androidx.paging.PagingData
import app.models.App
import app.navigation2.NavCommand
import kotlinx.coroutines.flow.Flow

/** The search screen: the typed [query], the last [searchedQuery] searched and its [apps], the [suggestions] shown before typing. */
data class SearchAppsState(
    val query: String,
    val searchedQuery: String? = null,
    val isLoading: Boolean = false,
    val apps: List<App>? = null,
    val isError: Boolean = false,
    val suggestions: List<App>? = null,
    val pages: Flow<PagingData<App>>? = null,
)

sealed class SearchAppsSideEffect {
    /** Posted when the search screen starts. */
    object Init : SearchAppsSideEffect()

    data class Navigate(val command: NavCommand) : SearchAppsSideEffect()
}
