/*
 * Sends a POST to the renew endpoint, with the refresh token as the last path segment, and turns
 * the reply into a BearerTokens pair. The status is checked by hand. 3xx, 4xx and 5xx replies are
 * thrown as Ktor response exceptions, and each catch branch maps them to a TaskState failure:
 * Server wrapping a ServerError, or NetworkError for any other exception. The resulting Either is
 * bound in the caller's EffectScope, so a failure short-circuits the surrounding effect and only a
 * success reaches token construction.
 */
package auth

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.request
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import io.ktor.util.AttributeKey
import app.models.BearerTokens
import app.models.NetworkError
import app.models.Server
import app.models.TaskState
import arrow.core.Either
import arrow.core.continuations.EffectScope
import app.models.ServerError
import app.data.ErrorResponse
import app.data.RenewTokenResponse

internal class RenewTokenRequest(
    private val owner: NetworkContext,
    private val refreshToken: String
) {

    suspend fun send(scope: EffectScope<TaskState>): BearerTokens {
        val url = "${owner.constants.baseUrl()}/public/auth/renew/$refreshToken"
        // The catch clauses run from specific to general. The final Exception branch therefore
        // only receives failures that are not one of the three response exceptions, such as I/O or
        // body parsing errors.
        val result: Either<TaskState, RenewTokenResponse> = try {
            val response = owner.client.request(url) {
                // marks the call as a token refresh request
                attributes.put(AttributeKey("auth-request"), Unit)
                method = HttpMethod.Post
            }
            val status = response.status.value
            if (status in 300..399) {
                throw RedirectResponseException(response, "no text provided")
            }
            // 401 lies inside 400..499 but is tested first. Outside the named endpoints it is
            // parsed as a normal RenewTokenResponse instead of raising.
            if (status == 401) {
                // a 401 is only an error for the login and register endpoints
                val lastSegment = response.request.url.pathSegments.lastOrNull()
                if (lastSegment == "login" || lastSegment == "register") {
                    throw ClientRequestException(response, "no text provided")
                }
                Either.Right(response.body<RenewTokenResponse>())
            } else {
                if (status in 400..499) {
                    throw ClientRequestException(response, "no text provided")
                }
                if (status in 500..599) {
                    throw ServerResponseException(response, "no text provided")
                }
                Either.Right(response.body<RenewTokenResponse>())
            }
        } catch (e: RedirectResponseException) {
            Either.Left(Server(ServerError(e.response.status.value)))
        } catch (e: ClientRequestException) {
            val error = try {
                e.response.body<ErrorResponse?>()
            } catch (parseError: Exception) {
                null
            }
            val code = e.response.status.value
            val message = error?.userMessage ?: ""
            // Null field errors are dropped and the rest become field-to-message pairs. With no
            // parsable body, a 422 becomes ServerError(422, "", emptyList()).
            val errors = error?.fieldErrors?.asSequence()
                ?.filterNot { it == null }
                ?.map { it.field to it.message }
                ?.toList()
            Either.Left(Server(ServerError(code, message, errors ?: emptyList())))
        } catch (e: ServerResponseException) {
            val error = try {
                e.response.body<ErrorResponse?>()
            } catch (parseError: Exception) {
                null
            }
            val code = e.response.status.value
            Either.Left(Server(ServerError(code, error?.userMessage ?: "")))
        } catch (e: Exception) {
            Either.Left(NetworkError(e))
        }

        // bind yields the RenewTokenResponse. A missing data object or token field becomes an
        // empty string, so a success always builds BearerTokens.
        return with(scope) { result.bind() }
            .data.let { BearerTokens(it?.token.orEmpty(), it?.refreshToken.orEmpty()) }
    }
}
