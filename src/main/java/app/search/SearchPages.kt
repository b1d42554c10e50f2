/*
 * Feeds search results to Paging. Each source the Pager builds reads the current query, and
 * setting a new query invalidates the latest source, so Paging builds a fresh one from page 0.
 */
package app.search

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.models.App
import app.models.PageRequest
import app.repository.AppPageLoader
import app.repository.AppRepository2

/** Pages of the apps found for [query]; setting a new query reloads them. */
class SearchPages(private val repository: AppRepository2) {
    private var source: PagingSource<Int, App>? = null
    var query = ""
        set(value) {
            field = value
            source?.invalidate()
        }

    fun pagingFlow(config: PagingConfig) = Pager(config) {
        object : PagingSource<Int, App>() {
            override fun getRefreshKey(state: PagingState<Int, App>): Int? = null
            // The backend's pages when signed in, else the index search's one page of every match (AppPageLoader picks).
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, App> = try {
                val number = params.key ?: 0
                val page = AppPageLoader(repository, query, PageRequest(number, params.loadSize))()
                // Pages count from 0, and there is no previous key. With pagesCount 3, page 1 asks
                // for page 2 next, and page 2 gives null, which ends the list.
                LoadResult.Page(page.data, null, if (number + 1 < page.pagesCount) number + 1 else null)
            } catch (e: Exception) {
                // Any exception becomes LoadResult.Error, which Paging reports as a load state.
                LoadResult.Error(e)
            }
        }.also { source = it }
    }.flow
}
