/*
 * Posts an email address and a captcha payload as JSON to the public password-token endpoint, then
 * emits one Either to the caller's flow collector. Ktor's own status check is turned off, so the
 * reply status is mapped by hand to Ktor's redirect, client and server exceptions. A single catch
 * chain then turns each of those, or any other failure, into a TaskState Left. The base URL and
 * HTTP client both come from the NetworkContext.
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
import request.RequestPasswordTokenRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.FlowCollector

class RequestPasswordTokenCoroutine(
    private val config: NetworkContext,
    private val email: String,
    private val callback: CaptchaRequest
) {

    suspend fun run(collector: FlowCollector<Either<TaskState, Unit>>) {
        val url = "${config.constants.baseUrl()}/public/pass/token"
        val client = config.client
        val result = try {
            val response = client.post(url) {
                // With this off, Ktor hands back a non-2xx reply instead of throwing, so the
                // status mapping below alone decides the outcome.
                expectSuccess = false
                contentType(ContentType.Application.Json)
                setBody(
                    RequestPasswordTokenRequest(
                        email = email,
                        callback = callback
                    )
                )
            }
            val status = response.status.value
            // These throws are caught by this same try. A status of 404 ends as
            // Server(ServerError(404, message, fieldErrors)), while 204, or any status outside
            // 300..599, gives Right(Unit).
            when {
                status in 300..399 -> throw RedirectResponseException(response, "no text provided")
                status in 400..499 -> throw ClientRequestException(response, "no text provided")
                status in 500..599 -> throw ServerResponseException(response, "no text provided")
                else -> Either.Right(Unit)
            }
        } catch (e: RedirectResponseException) {
            // For a redirect, only the status code is kept and the body is never read.
            Either.Left(Server(ServerError(code = e.response.status.value)))
        } catch (e: ClientRequestException) {
            // If the error body cannot be read as ErrorResponse, the reply is reported with its
            // status code alone.
            val errorResponse: ErrorResponse? = runCatching { e.response.body<ErrorResponse>() }.getOrNull()
            val code = e.response.status.value
            val message = errorResponse?.userMessage.orEmpty()
            // Each field error becomes a (field, message) pair, with null entries dropped; a
            // missing body or a missing list gives an empty list.
            val validation = errorResponse?.fieldErrors
                ?.asSequence()
                ?.filterNot { it == null }
                ?.map { it.field to it.message }
                ?.toList() ?: emptyList()
            Either.Left(Server(ServerError(code, message, validation)))
        } catch (e: ServerResponseException) {
            // A server error keeps its user message but no field errors; for example, 503 with an
            // unreadable body gives ServerError(503, "").
            val errorResponse: ErrorResponse? = runCatching { e.response.body<ErrorResponse>() }.getOrNull()
            val code = e.response.status.value
            val message = errorResponse?.userMessage.orEmpty()
            Either.Left(Server(ServerError(code, message)))
        } catch (e: Exception) {
            Either.Left(NetworkError(e))
        }
        collector.emit(result)
    }
}
