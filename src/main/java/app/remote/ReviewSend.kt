/*
 * Posts a review as JSON with the stored bearer token and maps the outcome to an Either.
 */
package app.remote

import app.data.ErrorResponse
import app.models.NetworkError
import app.models.Server
import app.models.ServerError
import app.models.TaskState
import arrow.core.Either
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.first
import model.NewReviewRequest

/** Posts a new review ([NewReviewRequest]) as JSON: Unit, or the failure the server or the network gave. */
suspend fun AppRemoteDataSource.sendReview(request: NewReviewRequest): Either<TaskState, Unit> = try {
    // Waits for the first value of the tokens flow, so the call suspends until the settings emit
    // one.
    val token = settings.bearerTokens.flow.first().token
    val response = client.post(constants.apiBaseUrl() + "/private/review/add") {
        contentType(ContentType.Application.Json)
        setBody(request)
        // A blank token sends no auth header at all.
        if (token.isNotBlank()) header("rumarket-api", "Bearer $token")
    }
    if (response.status.isSuccess()) Either.Right(Unit)
    else Either.Left(Server(ServerError(response.status.value, runCatching { response.body<ErrorResponse>().userMessage }.getOrNull() ?: "")))
} catch (e: Exception) {
    // Any Exception, including one thrown while reading the token, becomes a NetworkError.
    Either.Left(NetworkError(e))
}
