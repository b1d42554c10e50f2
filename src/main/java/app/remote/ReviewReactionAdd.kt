/*
 * Adds a reaction to a review with a bodiless POST and reports Loading, then one Success or
 * Failure, to a flow collector of Result<Unit>. The review id goes in the path and the reaction
 * type's name goes in a query parameter. After the post, status codes and exceptions are turned
 * into results in the same order as the edit request: redirect, client error, server error, then
 * any other exception.
 */
package app.remote

import app.data.ErrorResponse
import app.mapping3.ResultMapper.Companion.PAIR_MAPPER
import app.models.NetworkError
import app.models.ReviewReaction
import app.models.Server
import app.models.ServerError
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.header
import io.ktor.client.request.post
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import result.Result

internal class ReviewReactionAdd(
    private val repository: AppRemoteDataSource,
    private val request: ReviewReaction
) {

    suspend operator fun invoke(scope: FlowCollector<Result<Unit>>) {
        scope.emit(Result.Loading)
        // Unlike the edit URL, this path has no "/private" segment, and the reaction goes in the
        // query string rather than in a body.
        val url =
            repository.constants.apiBaseUrl() + "/review/reaction/add/${request.reviewId}?reaction=${request.reactionType.name}"

        // As with the edit, this read happens before the try, so a failure here propagates after
        // Loading is emitted.
        val token = repository.settings.bearerTokens.flow.first().token
        val client = repository.client
        val result: Result<Unit> = try {
            val response = client.post(url) {
                // The header is added even when the token is blank, so the value is then just
                // "Bearer " with nothing after it.
                header("rumarket-api", "Bearer $token")
            }
            val status = response.status.value
            // Only 300..599 cause a throw; any other status code counts as success.
            when {
                status in 300 until 400 -> throw RedirectResponseException(response, "no text provided")
                status in 400 until 500 -> throw ClientRequestException(response, "no text provided")
                status in 500 until 600 -> throw ServerResponseException(response, "no text provided")
            }
            Result.Success(Unit)
        } catch (e: RedirectResponseException) {
            // A redirect reports only its status code.
            Result.Failure(Server(ServerError(e.response.status.value)))
        } catch (e: ClientRequestException) {
            // A 4xx body is read as ErrorResponse. If it does not parse, the error is reported
            // with an empty message and no field errors.
            val error: ErrorResponse? = try {
                e.response.body<ErrorResponse>()
            } catch (ex: Exception) {
                null
            }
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
            // A 5xx body that cannot be parsed still produces a Failure, with an empty message.
            val error: ErrorResponse? = try {
                e.response.body<ErrorResponse>()
            } catch (ex: Exception) {
                null
            }
            Result.Failure(
                Server(
                    ServerError(
                        code = e.response.status.value,
                        userMessage = error?.userMessage ?: "",
                    )
                )
            )
        } catch (e: Exception) {
            // Exceptions not caught above, such as transport failures, become NetworkError.
            Result.Failure(NetworkError(e))
        }
        // Emitted after the try, so exactly one result follows Loading whenever the token read
        // succeeds.
        scope.emit(result)
    }
}
