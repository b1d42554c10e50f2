/*
 * Sends an edited review to the server as a JSON POST and reports progress and outcome to a flow
 * collector of Result<Unit>. The invoke operator emits Loading, reads the current bearer token
 * from the settings flow, posts the converted request body, then turns the HTTP status or any
 * thrown exception into one Success or Failure, which it emits last. It must run inside a flow
 * builder or another collector context, because it emits to the given collector.
 */
package app.remote

import app.data.ErrorResponse
import app.mapping3.ResultMapper.Companion.PAIR_MAPPER
import app.models.EditReviewRequest
import app.models.NetworkError
import app.models.Server
import app.models.ServerError
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import request.asEditReviewRequestBody
import result.Result

internal class ReviewEditSubmit(
    private val repository: AppRemoteDataSource,
    private val editRequest: EditReviewRequest
) {

    suspend operator fun invoke(scope: FlowCollector<Result<Unit>>) {
        scope.emit(Result.Loading)
        val url = "${repository.constants.apiBaseUrl()}/private/review/edit/${editRequest.reviewId}"
        // The token is read outside the try, so if this read fails the exception reaches the
        // caller after Loading has already been emitted, and no Failure is emitted.
        val token = repository.settings.bearerTokens.flow.first().token
        val client = repository.client
        val result: Result<Unit> = try {
            val response = client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(editRequest.asEditReviewRequestBody())
                // When the token is blank, the request goes out with no auth header at all.
                if (token.isNotBlank()) {
                    header("rumarket-api", "Bearer $token")
                }
            }
            val status = response.status.value
            // Redirects, 4xx and 5xx statuses are turned into Ktor's response exceptions here so
            // that each one reaches its own catch below.
            when {
                // Statuses outside 300..599, such as 200 or 204, match no branch and fall through
                // to Success.
                status in 300 until 400 -> throw RedirectResponseException(response, "no text provided")
                status in 400 until 500 -> throw ClientRequestException(response, "no text provided")
                status in 500 until 600 -> throw ServerResponseException(response, "no text provided")
            }
            Result.Success(Unit)
        } catch (e: RedirectResponseException) {
            // A redirect reports only its status code, with no message and no field errors.
            Result.Failure(Server(ServerError(e.response.status.value)))
        } catch (e: ClientRequestException) {
            // runCatching turns any failure to parse the body into null, so an unreadable body
            // still yields a Failure with code 400..499 rather than a NetworkError.
            val error: ErrorResponse? = runCatching { e.response.body<ErrorResponse>() }.getOrNull()
            // Null entries in fieldErrors are dropped before PAIR_MAPPER runs, so the mapper never
            // receives null.
            Result.Failure(
                Server(
                    ServerError(
                        code = e.response.status.value,
                        userMessage = error?.userMessage ?: "",
                        fieldErrors = error?.fieldErrors?.asSequence()
                            ?.filterNotNull()
                            ?.map(PAIR_MAPPER)
                            ?.toList() ?: emptyList(),
                    )
                )
            )
        } catch (e: ServerResponseException) {
            // For 5xx only the code and message are kept, and fieldErrors is not read even if the
            // body has them.
            val error: ErrorResponse? = runCatching { e.response.body<ErrorResponse>() }.getOrNull()
            Result.Failure(
                Server(
                    ServerError(
                        code = e.response.status.value,
                        userMessage = error?.userMessage ?: "",
                    )
                )
            )
        } catch (e: Exception) {
            // Any other exception, for example a connection failure during the post, is wrapped as
            // NetworkError.
            Result.Failure(NetworkError(e))
        }
        scope.emit(result)
    }
}
