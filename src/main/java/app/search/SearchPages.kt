package app.search

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.error.ServiceException
import app.models.App
import app.repository.AppRepository2
import app.result.Failure
import app.result.Success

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
            // The index search answers every match at once, so the first page is the only one.
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, App> = when (val res = repository.searchApps(query)) {
                is Success -> LoadResult.Page(res.data, null, null)
                is Failure -> LoadResult.Error(ServiceException(res.error))
            }
        }.also { source = it }
    }.flow
}
