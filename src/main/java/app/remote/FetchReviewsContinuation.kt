/*
 * Fetches one page of reviews for a review id from the remote API and turns it into domain Review
 * objects. It first passes ensureSession to the collector, then reads the current bearer token and
 * decodes its payload to decide whether to send the auth header. It then sends a GET with page and
 * size query parameters. The HTTP status is mapped to Success or to a Failure variant, and the
 * value returned by scope.collect(result) is mapped into a PageResult with its paging meta.
 */
package app.remote

import app.data.ErrorResponse
import app.data.ReviewsResponse
import app.data.TokenPayload
import app.models.Instant
import app.models.NetworkError
import app.models.PageRequest
import app.models.PageResult
import app.models.Review
import app.models.Server
import app.models.ServerError
import app.result.Failure
import app.result.Success
import app.result.collector.ResultCollector
import app.ui4.JsonHelper
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first

suspend fun AppRemoteDataSource.fetchReviews(scope: ResultCollector, reviewId: String, paging: PageRequest): PageResult<Review> {
    // This runs before the token is read, so any session work it triggers happens before the
    // stored tokens are used.
    scope.collect(ensureSession())

    val tokens = settings.bearerTokens.flow.first()
    // The token's payload part tells whether the user is still in the "NEW" state
    val payload = if (tokens.token.isNotBlank()) {
        json.decodeFromString(TokenPayload.serializer(), JsonHelper.decodeTokenPayload(tokens.token))
    } else {
        // A blank token skips decoding, so no header value is built from an empty string.
        TokenPayload()
    }
    val url = constants.apiBaseUrl() + "/review/" + reviewId

    val result: app.result.Result<ReviewsResponse> = try {
        val builder = HttpRequestBuilder().apply {
            url(url)
            this.url.parameters.append("page", paging.number.toString())
            this.url.parameters.append("size", paging.size.toString())
            // The header is added only when the status is neither "NEW" nor blank. For example,
            // "ACTIVE" sends the bearer token, while "NEW" sends the request without it.
            if (payload.user.status != "NEW" && !payload.user.status.isBlank()) header("rumarket-api", "Bearer ${tokens.token}")
            method = HttpMethod.Get
        }
        val resp = HttpStatement(builder, client).execute()

        // Redirect, client and server status ranges are thrown as the matching Ktor exceptions so
        // the catch blocks below turn them into Failure. Any other code is parsed as a reviews
        // page.
        when (resp.status.value) {
            in 300..399 -> throw RedirectResponseException(resp, "no text provided")
            // This branch comes before the 400..499 range, so a 401 is checked first. If the first
            // path segment is not login or register, the 401 response body is parsed as a reviews
            // page.
            401 -> {
                // first() throws on an empty path. That exception is caught by the generic catch
                // below and becomes a NetworkError.
                val call = resp.request.url.pathSegments.first()
                val authUrl = call == "login" || call == "register"
                if (!authUrl) Success(resp.body<ReviewsResponse>())
                else throw ClientRequestException(resp, "no text provided")
            }
            in 400..499 -> throw ClientRequestException(resp, "no text provided")
            in 500..599 -> throw ServerResponseException(resp, "no text provided")
            else -> Success(resp.body<ReviewsResponse>())
        }
    } catch (e: RedirectResponseException) {
        val status = e.response.status.value
        Failure(Server(ServerError(code = status)))
    } catch (e: ClientRequestException) {
        // runCatching makes a body that does not parse as ErrorResponse give null. The result then
        // has an empty message and no field errors.
        val error = runCatching { e.response.body<ErrorResponse>() }.getOrNull()
        val status = e.response.status.value
        val message = error?.userMessage ?: ""
        Failure(
            Server(
                ServerError(
                    code = status,
                    userMessage = message,
                    fieldErrors = error?.fieldErrors?.filterNotNull()?.map { it.field to it.message } ?: emptyList()
                )
            )
        )
    } catch (e: ServerResponseException) {
        // Server errors keep only the status code and message, without field errors.
        val error = runCatching { e.response.body<ErrorResponse>() }.getOrNull()
        val status = e.response.status.value
        val message = error?.userMessage ?: ""
        Failure(
            Server(
                ServerError(
                    code = status,
                    userMessage = message
                )
            )
        )
    } catch (e: Exception) {
        // Any other exception thrown inside the try becomes a NetworkError. This includes a failed
        // ReviewsResponse body parse.
        Failure(NetworkError(e))
    }

    val page = scope.collect(result)
    // Null id, text and answer become empty strings, and missing reactions count as zero.
    // createdAt is parsed as a zoned date-time and stored as epoch milliseconds.
    val mapped = page.data.map { rv ->
        Review(
            id = rv.id ?: "",
            text = rv.text ?: "",
            createdAt = Instant(ZonedDateTime.parse(rv.createdAt).toInstant().toEpochMilli()),
            answer = rv.answer ?: "",
            likes = rv.reactions?.likes ?: 0,
            dislikes = rv.reactions?.dislikes ?: 0,
            userReaction = rv.userReaction,
            rate = rv.rate,
            nickname = rv.nickname
        )
    }

    return PageResult(
        data = mapped,
        total = page.meta.total,
        currentNumber = page.meta.currentPage,
        pagesCount = page.meta.pagesCount
    )
}
