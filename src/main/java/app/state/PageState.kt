/*
 * Serves an app's reviews to Paging. Each source reads appId when it loads, fetches one page
 * through fetchReviews with a collector that forwards to the handleResult scope's bind, and turns
 * the Success or Failure into a Paging result. refresh invalidates the latest source, so Paging
 * builds a new one.
 */
package app.state

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.models.PageRequest
import app.remote.AppRemoteDataSource
import app.remote.fetchReviews
import app.result.Failure
import app.result.Success
import app.result.collector.ResultCollector
import binding.handleResult
import kotlinx.coroutines.flow.Flow

/** The reviews page's paged source: the reviews of app [appId], page by page from the backend; refresh() reloads them. */
class PageState(private val dataSource: AppRemoteDataSource) {
    var appId: String? = null
    private var source: PagingSource<Int, Any>? = null

    fun refresh() { source?.invalidate() }

    fun createFlow(config: PagingConfig): Flow<PagingData<Any>> = Pager(config) {
        object : PagingSource<Int, Any>() {
            override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
                // With no app set, the load ends with an empty page and no further keys, so the
                // list is empty rather than failed.
                val id = appId ?: return LoadResult.Page(emptyList(), null, null)
                val number = params.key ?: 0
                val result = handleResult {
                    val scope = this
                    dataSource.fetchReviews(object : ResultCollector {
                        override fun <T> collect(result: app.result.Result<T>) = scope.bind(result)
                    }, id, PageRequest(number, config.pageSize))
                }
                return when (result) {
                    is Success -> LoadResult.Page(result.data.data, null, (number + 1).takeIf { it < result.data.pagesCount })
                    is Failure -> LoadResult.Error(IllegalStateException(result.error.toString()))
                }
            }
        }.also { source = it }
    }.flow
}
