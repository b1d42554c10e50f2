/*
 * Posts a reset token, a new password and a captcha payload as JSON to the public password-reset
 * endpoint, then emits one Either to the caller's flow collector. The request runs with Ktor's
 * status check turned off, and the status is then sorted by hand into Ktor's redirect, client and
 * server exceptions. The catch blocks below turn these into Server or NetworkError states. The
 * outcome is Right(Unit) only when no exception is raised and the status lies outside 300..599.
 */
package auth

import app.data.ErrorResponse
import app.models.TaskState
import arrow.core.Either
import io.ktor.client.plugins.expectSuccess
import app.models.CaptchaRequest
import app.models.NetworkError
import app.models.Server
import app.models.ServerError
import request.ResetPasswordRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.FlowCollector

class ResetPasswordCoroutine(
    private val config: NetworkContext,
    private val token: String,
    private val newPassword: String,
    private val callback: CaptchaRequest
) {

    /**
     * The result is emitted once, after every handler has finished, so the collector sees a single
     * value for the request whether it succeeded or failed.
     */
    suspend fun run(collector: FlowCollector<Either<TaskState, Unit>>) {
        val url = "${config.constants.baseUrl()}/public/pass/reset"
        val client = config.client
        val result = try {
            val response = client.post(url) {
                // Turning this off stops Ktor from throwing for non-2xx replies on its own, which
                // leaves the when block below as the only classifier.
                expectSuccess = false
                contentType(ContentType.Application.Json)
                setBody(
                    ResetPasswordRequest(
                        token = token,
                        password = newPassword,
                        botProtection = callback
                    )
                )
            }
            val status = response.status.value
            // For example, 422 takes the ClientRequestException path, 500 takes the
            // ServerResponseException path, and 200 falls through to Right(Unit).
            when {
                status in 300..399 -> throw RedirectResponseException(response, "no text provided")
                status in 400..499 -> throw ClientRequestException(response, "no text provided")
                status in 500..599 -> throw ServerResponseException(response, "no text provided")
                else -> Either.Right(Unit)
            }
        } catch (e: RedirectResponseException) {
            // A redirect is reported with its status code only, giving an empty message and no
            // field errors.
            Either.Left(Server(ServerError(code = e.response.status.value)))
        } catch (e: ClientRequestException) {
            // Reading the body can itself throw, for example when an error reply is not
            // ErrorResponse JSON; the reply is then reported with its status code alone.
            val errorResponse: ErrorResponse? = try {
                e.response.body<ErrorResponse>()
            } catch (ex: Exception) {
                null
            }
            val code = e.response.status.value
            val message = errorResponse?.userMessage.orEmpty()
            // Every non-null field error becomes a (field, message) pair for showing next to its
            // input; when the body is absent, the list is empty.
            val validation = errorResponse?.fieldErrors
                ?.asSequence()
                ?.filterNot { it == null }
                ?.map { it.field to it.message }
                ?.toList() ?: emptyList()
            Either.Left(Server(ServerError(code, message, validation)))
        } catch (e: ServerResponseException) {
            val errorResponse: ErrorResponse? = try {
                e.response.body<ErrorResponse>()
            } catch (ex: Exception) {
                null
            }
            val code = e.response.status.value
            val message = errorResponse?.userMessage.orEmpty()
            // For a 5xx reply, only the code and the user message are kept, and a missing body
            // leaves the message empty.
            Either.Left(Server(ServerError(code, message)))
        } catch (e: Exception) {
            // Any other exception, such as a timeout, becomes NetworkError, and it is caught only
            // after the three specific cases.
            Either.Left(NetworkError(e))
        }
        collector.emit(result)
    }
}
