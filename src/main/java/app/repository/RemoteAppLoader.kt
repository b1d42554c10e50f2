package app.repository

import app.data.AppResponse
import app.data.PageResponse
import app.models.App
import app.models.PageRequest
import app.models.PageResult
import app.models.Server
import app.models.ServerError
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.serialization.Serializable
import market.ruplay.store.data.datasources.apps.AppRemoteDataSourceImpl as AppRemoteDataSource
import market.ruplay.store.data.datasources.apps.toApp

/**
 * [RemoteAppLoader] — fetch page from remote → persist → return.
 */
class RemoteAppLoader(
    private val repository: AppRepository2,
    private val query: String,
    private val params: PageRequest
) {
    suspend operator fun invoke(): PageResult<App> {
        // The cast throws if the remote source is another implementation.
        val result = (repository.remoteDataSource as AppRemoteDataSource)
            .fetch(params, query)
            .getOrThrow()
            .also { repository.localDataSource.insertReviews(it.data).getOrThrow() }
        // The page is only returned after its items are stored; a storage failure throws instead.
        return result
    }
}

/** A page of found apps under "data", its paging in "meta". */
@Serializable
class AppSearchResponse(val data: List<AppResponse>, val meta: @Serializable(with = app.data.PageResponseSerializer::class) PageResponse)

/** The apps of the backend's search for [query], page [params] (pages count from 0); a refused call is the server's failure. */
suspend fun AppRemoteDataSource.fetch(params: PageRequest, query: String): app.result.Result<PageResult<App>> = try {
    val response = client.get("$baseUrl/search") { parameter("query", query); parameter("page", params.number); parameter("size", params.size) }
    if (response.status.value >= 300) app.result.Failure(Server(ServerError(response.status.value)))
    else response.body<AppSearchResponse>().let { page ->
        app.result.Success(PageResult(page.data.map { constants.toApp(it) }, page.meta.total, page.meta.currentPage, page.meta.pagesCount))
    }
} catch (e: Exception) {
    app.result.Failure(errors.ErrorMapper.toFailure(e))
}
