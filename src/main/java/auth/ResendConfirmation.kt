/*
 * Asks the server to resend the confirmation for the user identified by the stored bearer token,
 * using a POST with no body. Status handling and error mapping follow the same pattern as the
 * token renewal. 3xx, 4xx and 5xx are thrown as Ktor response exceptions and turned into
 * Server(ServerError(...)), while any other exception becomes NetworkError. Success carries no
 * payload, so binding in the scope either returns Unit or short-circuits with the failure state.
 */
package auth

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import kotlinx.coroutines.flow.first
import app.models.NetworkError
import app.models.Server
import app.models.TaskState
import arrow.core.Either
import arrow.core.continuations.EffectScope
import app.models.ServerError
import app.data.ErrorResponse

internal class ResendConfirmation(private val owner: NetworkContext) {

    suspend fun send(scope: EffectScope<TaskState>) {
        val url = "${owner.constants.baseUrl()}/private/user/resend"
        // first() suspends until the settings flow emits and takes only the current tokens. Later
        // token changes do not affect this request.
        val bearer = owner.settings.bearerTokens.flow.first().token

        val result: Either<TaskState, Unit> = try {
            val response = owner.client.request(url) {
                header("rumarket-api", "Bearer $bearer")
                method = HttpMethod.Post
            }
            val status = response.status.value
            if (status in 300..399) {
                throw RedirectResponseException(response, "no text provided")
            }
            if (status in 400..499) {
                throw ClientRequestException(response, "no text provided")
            }
            if (status in 500..599) {
                throw ServerResponseException(response, "no text provided")
            }
            // Any status outside 300..599, such as 200 or 204, counts as success, and the response
            // body is never read.
            Either.Right(Unit)
        } catch (e: RedirectResponseException) {
            Either.Left(Server(ServerError(e.response.status.value)))
        } catch (e: ClientRequestException) {
            // As in the renew call, a body that fails to parse is treated as missing.
            val error = try {
                e.response.body<ErrorResponse?>()
            } catch (parseError: Exception) {
                null
            }
            val code = e.response.status.value
            val message = error?.userMessage ?: ""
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
            // Unlike the 4xx branch, server errors keep only the code and user message, with no
            // field errors.
            Either.Left(Server(ServerError(code, error?.userMessage ?: "")))
        } catch (e: Exception) {
            Either.Left(NetworkError(e))
        }

        with(scope) { result.bind() }
    }
}
