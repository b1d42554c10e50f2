/*
 * Posts the token as JSON to the register path under the configured base URL and turns the HTTP
 * outcome into an Either. Non-success statuses are rethrown as Ktor response exceptions inside the
 * try, so only the catch blocks build a Left. Redirects carry just the status. Client errors also
 * carry the parsed user message and field errors, and server errors the user message. Any other
 * exception becomes NetworkError.
 */
package app.push

import app.models.NetworkError
import app.models.ServerError
import app.models.Server
import app.models.TaskState
import arrow.core.Either
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.contentType
import app.config.AppConstants
import request.RegisterTokenRequestBody
import app.data.ErrorResponse

/**
 * Registers a push token with the backend and maps every outcome to Right or Left instead of
 * throwing.
 */
internal class PushTokenRegistrar(
    private val client: HttpClient,
    private val constants: AppConstants
) {

    suspend fun register(token: String): Either<TaskState, Unit> = run {
        val baseUrl = constants.baseUrl()
        val endpoint = "$baseUrl/public/push-token/register"

        try {
            val response = client.post(endpoint) {
                contentType(ContentType.Application.Json)
                setBody(RegisterTokenRequestBody(token))
            }
            val status = response.status.value
            // 3xx is thrown before the when, so a redirect is reported with its status alone.
            if (status in 300..399) {
                throw RedirectResponseException(response, "no text provided")
            }
            when {
                status == 401 -> {
                    // A 401 is an error only for the login and register endpoints
                    val lastSegment = response.request.url.pathSegments.lastOrNull()
                    // Because this endpoint's path ends in register, a 401 here normally takes the
                    // throw branch rather than returning Right.
                    if (lastSegment == "login" || lastSegment == "register") {
                        throw ClientRequestException(response, "no text provided")
                    }
                    Either.Right(Unit)
                }
                // Statuses under 300 or above 599 fall through to else and count as success.
                status in 400..499 -> throw ClientRequestException(response, "no text provided")
                status in 500..599 -> throw ServerResponseException(response, "no text provided")
                else -> Either.Right(Unit)
            }
        } catch (error: RedirectResponseException) {
            Either.Left(Server(ServerError(error.response.status.value)))
        } catch (error: ClientRequestException) {
            // An empty or unparsable error body falls back to null, so the Left is still built
            // from the status alone.
            val body = try {
                error.response.body<ErrorResponse?>()
            } catch (exception: Exception) {
                null
            }
            // Null entries are dropped and a missing list becomes empty, so ServerError never
            // gets a null list.
            val fieldErrors = body?.fieldErrors
                ?.asSequence()
                ?.filterNot { it == null }
                ?.map { it.field to it.message }
                ?.toList()
            // For example, a 422 with an unreadable body yields ServerError with status 422, a
            // blank message and an empty field list.
            Either.Left(Server(ServerError(error.response.status.value, body?.userMessage ?: "", fieldErrors ?: emptyList())))
        } catch (error: ServerResponseException) {
            val body = try {
                error.response.body<ErrorResponse?>()
            } catch (exception: Exception) {
                null
            }
            // Unlike the 4xx branch, server errors pass no field errors.
            Either.Left(Server(ServerError(error.response.status.value, body?.userMessage ?: "")))
        } catch (error: Exception) {
            // Any other failure, such as a connection error, is wrapped unchanged in NetworkError.
            Either.Left(NetworkError(error))
        }
    }
}
