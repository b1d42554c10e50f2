/*
 * Registers an account by posting the email, password and nickname as JSON to the public register
 * endpoint, then builds bearer tokens and an account from the reply. Status codes are checked by
 * hand: redirects, 4xx and 5xx are thrown as Ktor exceptions and caught below, where each becomes
 * an Either.Left carrying a server error. Any other exception becomes a network error. Binding the
 * result in the caller's effect scope ends execute early on any Left, so only a successful body
 * reaches token decoding.
 */
package auth

import app.data.ErrorResponse
import app.data.RegisterResponse
import app.data.TokenPayload
import app.models.BearerTokens
import app.models.Server
import app.models.TaskState
import arrow.core.Either
import arrow.core.continuations.EffectScope
import io.ktor.client.plugins.expectSuccess
import app.models.NetworkError
import app.models.RegisterRequest
import app.models.RegisterResult
import app.models.ServerError
import app.ui4.JsonHelper
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.contentType
import request.RegisterRequestBody

class RegisterUseCase(
    private val api: NetworkContext,
    private val request: RegisterRequest
) {
    suspend fun execute(scope: EffectScope<TaskState>): RegisterResult {
        val url = api.constants.baseUrl() + "/public/register"
        val requestBody = RegisterRequestBody(
            email = request.email,
            password = request.password,
            nickname = request.nickname
        )
        
        val result = try {
            val httpResponse = api.client.post(url) {
                // Ktor's own status validation is off, so the status checks below are the only
                // ones applied to this response.
                expectSuccess = false
                contentType(ContentType.Application.Json)
                setBody(requestBody)
            }
            val status = httpResponse.status.value
            if (status in 300..399) {
                throw RedirectResponseException(httpResponse, "no text provided")
            }
            if (status == 401) {
                // A 401 from the login or register endpoints is a client error, not an expired session
                val lastSegment = httpResponse.request.url.pathSegments.lastOrNull()
                // This request's path ends in "register", so a 401 here is thrown as a client
                // error rather than read as a success body.
                if (lastSegment == "login" || lastSegment == "register") {
                    throw ClientRequestException(httpResponse, "no text provided")
                }
                Either.Right(httpResponse.body<RegisterResponse>())
            } else {
                if (status in 400..499) {
                    throw ClientRequestException(httpResponse, "no text provided")
                }
                if (status in 500..599) {
                    throw ServerResponseException(httpResponse, "no text provided")
                }
                Either.Right(httpResponse.body<RegisterResponse>())
            }
        } catch (e: RedirectResponseException) {
            Either.Left(Server(ServerError(e.response.status.value)))
        } catch (e: ClientRequestException) {
            // The error body is optional; an unreadable body is treated as missing
            val error = try {
                // A missing or unparsable error body yields null, so the code and any defaults
                // still produce an error.
                e.response.body<ErrorResponse?>()
            } catch (ex: Exception) {
                null
            }
            val code = e.response.status.value
            // Field errors with null or blank messages are dropped; for example, two entries where
            // one has a blank message give a single pair. A missing list becomes an empty list.
            val errors = error?.fieldErrors?.let { items ->
                items.asSequence()
                    .filterNot { it.message.isNullOrBlank() }
                    .map { it.field to it.message }
                    .toList()
            }
            Either.Left(Server(ServerError(code, error?.userMessage ?: "", errors ?: emptyList())))
        } catch (e: ServerResponseException) {
            // As in the 4xx branch, an unreadable 5xx body is treated as missing.
            val error = try {
                e.response.body<ErrorResponse?>()
            } catch (ex: Exception) {
                null
            }
            // Unlike the 4xx case, no field errors are passed for server failures.
            Either.Left(Server(ServerError(e.response.status.value, error?.userMessage ?: "")))
        } catch (e: Exception) {
            // This also catches a failure to deserialize a success body inside the try.
            Either.Left(NetworkError(e))
        }
        val response = with(scope) { result.bind() }
        
        val data = response.data
        val tokens = BearerTokens(data.token, data.refreshToken)
        
        // Decoding happens after the try, so a malformed token fails here instead of becoming an
        // Either.Left.
        val base64Payload = JsonHelper.decodeTokenPayload(response.data.token)
        val jsonString = api.json.decodeFromString(TokenPayload.serializer(), base64Payload)
        val account = api.toAccount(jsonString)
        
        return RegisterResult(tokens, account)
    }
}
