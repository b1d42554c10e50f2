/*
 * Fetches a payment token by reading the stored bearer token, posting a JSON request, and then
 * either turning the HTTP status into a typed failure or decoding the body. Status codes are
 * checked by hand, so each error class reaches its own catch branch. The outcome is bound into the
 * caller's scope, so any failure leaves through that scope rather than as a return value.
 */
package serialization2

import arrow.core.Either
import arrow.core.continuations.EffectScope
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.flow.first
import app.data.ErrorResponse
import app.data.PaymentTokenResponse
import app.models.NetworkError
import app.models.Server
import app.models.ServerError
import app.settings.AppSettings
import timber.log.Timber

/**
 * Posts appId and certHash and returns the token from the response data. Any failure
 * short-circuits the scope with a Server or NetworkError state.
 */
class PaymentTokenFetchLambda(val repository: Index, val appId: String, val certHash: String) {
    suspend operator fun invoke(scope: EffectScope<Any>): String = with(scope) {
        // A no-op bind that always succeeds and does not affect the result.
        Index.successResult().bind()

        val url = "${repository.constants.baseUrl()}/payment/jwe-token"
        // Only the first value of the stored tokens flow is awaited, so a later token change does
        // not affect this request.
        val currentBearerTokens = (repository.settings as AppSettings).bearerTokens.flow.first()
        val tokensBearer = currentBearerTokens.token
        Timber.d("Requesting payment token")

        val result: Either<Any, PaymentTokenResponse> = try {
            val response = repository.client.request(url) {
                // A blank token sends no header at all rather than an empty Bearer value.
                if (tokensBearer.isNotBlank()) {
                    header("rumarket-api", "Bearer ${tokensBearer}")
                }
                contentType(ContentType.Application.Json)
                setBody(PaymentTokenRequest(appId = appId, certHash = certHash))
                method = HttpMethod.Post
            }

            // Codes below 300, and a 401 on any path other than login or register, fall through to
            // decoding the body. For example, a 401 from /payment/jwe-token is read as a
            // PaymentTokenResponse.
            when (response.status.value) {
                in 300..399 -> throw RedirectResponseException(response, "no text provided")
                401 -> {
                    // Unauthorized on login or register is a client error; otherwise the body is still read
                    val lastSegment = response.request.url.pathSegments.last()
                    if (lastSegment == "login" || lastSegment == "register") {
                        throw ClientRequestException(response, "no text provided")
                    }
                }
                in 400..499 -> throw ClientRequestException(response, "no text provided")
                in 500..599 -> throw ServerResponseException(response, "no text provided")
            }
            Either.Right(response.body<PaymentTokenResponse>())
        } catch (e: RedirectResponseException) {
            // Redirects keep only the status code, with no message or field errors.
            Either.Left(Server(ServerError(code = e.response.status.value)))
        } catch (e: ClientRequestException) {
            // An unreadable error body yields null, so the ServerError gets an empty message and no
            // field errors.
            val errorResponse = try {
                e.response.body<ErrorResponse?>()
            } catch (bodyError: Exception) {
                null
            }
            // Field errors without a field name are dropped before mapping, so the non-null
            // assertion in the mapper cannot fail here.
            val errors = errorResponse?.fieldErrors?.asSequence()
                ?.filterNot(TokenResponseMapper.nullCheck)
                ?.map(TokenResponseMapper.toResponse)
                ?.toList()
            Either.Left(
                Server(
                    ServerError(
                        code = e.response.status.value,
                        userMessage = errorResponse?.userMessage ?: "",
                        fieldErrors = errors ?: emptyList()
                    )
                )
            )
        } catch (e: ServerResponseException) {
            val errorResponse = try {
                e.response.body<ErrorResponse?>()
            } catch (bodyError: Exception) {
                null
            }
            // Server errors keep the user message but never carry field errors.
            Either.Left(Server(ServerError(code = e.response.status.value, userMessage = errorResponse?.userMessage ?: "")))
        } catch (e: Exception) {
            // Any other exception, such as a connection failure or an undecodable success body,
            // becomes NetworkError.
            Either.Left(NetworkError(e))
        }
        // A Left exits the scope here, and only a success returns the token from the response
        // data.
        result.bind().data.token
    }
}
