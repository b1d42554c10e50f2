/*
 * Logs a user in over HTTP and turns the reply into bearer tokens plus the current account. login
 * calls requestLogin, which posts the credentials and turns every failure into a Left TaskState
 * instead of throwing. login binds that Either in the caller's EffectScope, so a Left ends the
 * effect before any token work. On success the access token is decoded through JsonHelper, parsed
 * as TokenPayload and converted to the account.
 */
package auth

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.expectSuccess
import app.data.ErrorResponse
import app.data.LoginResponse
import app.data.TokenPayload
import app.models.BearerTokens
import app.models.Server
import app.models.TaskState
import app.models.LoginRequest
import app.models.LoginResult
import app.models.NetworkError
import app.models.ServerError
import app.ui4.JsonHelper
import arrow.core.Either
import arrow.core.continuations.EffectScope
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.contentType
import request.LoginRequestBody

internal suspend fun NetworkContext.login(scope: EffectScope<TaskState>, credentials: LoginRequest): LoginResult {

    val loginResult = requestLogin(credentials)
    // bind short-circuits the scope on a Left, so nothing below runs for a failed login.
    val loginResponse = with(scope) { loginResult.bind() }

    val encodedUserString = JsonHelper.decodeTokenPayload(loginResponse.token)
    val tokens = BearerTokens(
        token = loginResponse.token,
        refreshToken = loginResponse.refreshToken
    )
    val decodedPayload =
        json.decodeFromString(TokenPayload.serializer(), encodedUserString)
    val currentUser = toAccount(decodedPayload)

    return LoginResult(tokens, currentUser)
}

private suspend fun NetworkContext.requestLogin(credentials: LoginRequest): Either<TaskState, LoginResponse> {
    val url = constants.baseUrl() + "/public/login"
    val payload = LoginRequestBody(credentials.email, credentials.password)

    return try {
        val httpResponse = client.post(url) {
            // With Ktor's own status validation off, the when below is the only place status codes
            // become exceptions, each with the fixed message text.
            expectSuccess = false
            contentType(ContentType.Application.Json)
            setBody(payload)
        }

        val statusCode = httpResponse.status.value
        // when takes the first matching branch, so 401 never reaches 400..499: a 401 whose path
        // ends in "register" or "login" is a client error, but a 401 from any other path falls
        // through and is decoded as a success. 1xx and 2xx codes also fall through via else.
        when (statusCode) {
            in 300..399 ->
                throw RedirectResponseException(httpResponse, "no text provided")

            401 -> {
                // A 401 from the login or register endpoint counts as a client error
                val originalRequest = httpResponse.request
                // last() throws on an empty segment list, and the generic catch at the bottom
                // reports that as a NetworkError.
                val lastSegment = originalRequest.url.pathSegments.last()
                if (lastSegment == "login" || lastSegment == "register") {
                    throw ClientRequestException(httpResponse, "no text provided")
                }
            }

            in 400..499 ->
                throw ClientRequestException(httpResponse, "no text provided")

            in 500..599 ->
                throw ServerResponseException(httpResponse, "no text provided")

            else -> Unit
        }

        val successPayload = httpResponse.body<LoginResponse>()
        Either.Right(successPayload)
    } catch (redirect: RedirectResponseException) {
        Either.Left(Server(ServerError(redirect.response.status.value)))
    } catch (clientFailure: ClientRequestException) {
        var errorDetail: ErrorResponse? = null
        var serverMessage: String? = null
        try {
            errorDetail = clientFailure.response.body<ErrorResponse?>()
            serverMessage = errorDetail?.userMessage
        } catch (ignored: Exception) {
        }

        val errorPayload = ServerError(
            code = clientFailure.response.status.value,
            userMessage = serverMessage ?: "",
            fieldErrors = errorDetail?.fieldErrors?.asSequence()
                ?.filterNot { it.message == null }
                ?.map { it.field to it.message }
                ?.toList() ?: emptyList()
        )
        Either.Left(Server(errorPayload))
    } catch (serverFailure: ServerResponseException) {
        // As in the client branch, decoding the error body is best effort: a missing or malformed
        // body leaves the message empty instead of failing the login.
        val errorDetail = try {
            serverFailure.response.body<ErrorResponse?>()
        } catch (ignored: Exception) {
            null
        }
        val statusCode = serverFailure.response.status.value
        val serverMessage = errorDetail?.userMessage ?: ""

        val errorPayload = ServerError(
            code = statusCode,
            userMessage = serverMessage
        )
        Either.Left(Server(errorPayload))
    } catch (unknown: Exception) {
        // Any other exception, such as a connection failure or an undecodable success body,
        // becomes a NetworkError.
        Either.Left(NetworkError(unknown))
    }
}
