/*
 * Fetches one page of a compilation's apps with Ktor and returns it as a Result. The base URL is
 * built once from the configured API URL. fetch sends the page number and size as query parameters
 * and maps each returned item through the constants into an app. Any thrown exception is logged
 * and converted into a failure.
 */
package store.compilations

import app.config.AppConstants
import errors.toAppError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import market.ruplay.store.data.datasources.apps.toApp

class CompilationApi(val client: HttpClient, val constants: AppConstants) {
    val compilationsUrl: String = constants.apiUrl() + "/v1/compilations"

    /** One page of the compilation's apps (pages count from 0). */
    suspend fun fetch(compilationId: String, page: app.models.PageRequest): app.result.Result<app.models.PageResult<app.models.App>> = try {
        val response = client.get("$compilationsUrl/v1/getCompilationApps/$compilationId") { parameter("page", page.number); parameter("size", page.size) }
        // Any status outside 2xx fails with only its code and no body is read; a 404, for example,
        // becomes a server error with code 404.
        if (response.status.value !in 200..299) app.result.Failure(app.models.Server(app.models.ServerError(code = response.status.value)))
        else response.body<app.data.AppPagedListResponse>().let { body ->
            app.result.Success(app.models.PageResult(body.data.map { constants.toApp(it) }, body.meta.total, body.meta.currentPage, body.meta.pagesCount))
        }
    } catch (e: Exception) {
        timber.log.Timber.e(e)
        app.result.Failure(e.toAppError())
    }
}
