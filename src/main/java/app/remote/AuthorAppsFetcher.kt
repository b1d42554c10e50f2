/*
 * Requests the apps of one author and emits the outcome to a flow collector as a single Result.
 * The status code is first sorted into redirect, client or server exceptions. Each is caught below
 * and turned into a Server failure carrying that code. Any other status has its body decoded into
 * App models and wrapped in Success.
 */
package app.remote

import app.data.AppListResponse
import app.data.ErrorResponse
import app.mapping3.ResultMapper.Companion.PAIR_MAPPER
import app.models.App
import app.models.NetworkError
import app.models.Server
import app.models.ServerError
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector
import market.ruplay.store.data.datasources.apps.toApp
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.statement.request

class AuthorAppsFetcher(
    private val api: AppRemoteDataSource,
    private val author: String
) {
    /**
     * The try block is the argument to emit, so one Result is emitted per call, and an exception
     * thrown by emit itself is not caught here.
     */
    suspend fun fetch(emitter: FlowCollector<Result<List<App>>>) = emitter.emit(
        try {
            val response = api.client.get("${api.constants.apiUrl()}/getAppsByAuthor/$author")

            val status = response.status.value
            // The 401 branch must stay ahead of 400..499: when takes the first match, so a 401
            // from any other path skips the client-error throw.
            when {
                status in 300..399 -> throw RedirectResponseException(response, "no text provided")
                status == 401 -> {
                    // Only a 401 from login or register counts as a client error; otherwise the body is read
                    val lastSegment = response.request.url.pathSegments.lastOrNull()
                    if (lastSegment == "login" || lastSegment == "register") {
                        throw ClientRequestException(response, "no text provided")
                    }
                }
                status in 400..499 -> throw ClientRequestException(response, "no text provided")
                status in 500..599 -> throw ServerResponseException(response, "no text provided")
            }

            // If decoding fails, the generic catch turns it into a NetworkError, not a Server
            // failure.
            Success(response.body<AppListResponse>().data.map { api.constants.toApp(it) })
        } catch (e: RedirectResponseException) {
            // A redirect failure keeps only the status code and never reads the body.
            Failure(Server(ServerError(code = e.response.status.value)))
        } catch (e: ClientRequestException) {
            // If the error body cannot be read, error becomes null, so the failure gets an empty
            // userMessage and no field errors.
            val error = try {
                e.response.body<ErrorResponse?>()
            } catch (ex: Exception) {
                null
            }
            Failure(
                Server(
                    ServerError(
                        userMessage = error?.userMessage ?: "",
                        code = e.response.status.value,
                        fieldErrors = error?.fieldErrors
                            ?.asSequence()
                            ?.filterNot { it == null }
                            ?.map(PAIR_MAPPER)
                            ?.toList()
                            ?: emptyList()
                    )
                )
            )
        } catch (e: ServerResponseException) {
            val error = try {
                e.response.body<ErrorResponse?>()
            } catch (ex: Exception) {
                null
            }
            // Unlike client errors, a server failure carries no field errors.
            Failure(
                Server(
                    ServerError(
                        code = e.response.status.value,
                        userMessage = error?.userMessage ?: ""
                    )
                )
            )
        } catch (e: Exception) {
            // Catch clauses are tried in order, so this one only gets errors not matched above,
            // such as transport or decoding errors.
            Failure(NetworkError(e))
        }
    )
}
