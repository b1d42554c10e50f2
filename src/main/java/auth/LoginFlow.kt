package auth

import Eb.ClientRequestException
import Eb.RedirectResponseException
import Eb.ServerResponseException
import Eb.w_2
import app.data.ErrorResponse
import app.data.LoginResponse
import app.data.TokenPayload
import app.models.BearerTokens
import app.models.ErrorWrapper
import app.models.LoginRequest
import app.models.LoginResult
import app.models.NetworkError
import app.models.ServerError
import app.ui4.JsonHelper
import binding.BindingScope
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.contentType
import outcome.Failure
import outcome.Result
import outcome.Success
import request.LoginRequestBody

internal suspend fun NetworkContext.login(scope: BindingScope, credentials: LoginRequest): LoginResult {

    val loginResult = requestLogin(credentials)
    // bind takes the LoginResponse out of a Success; the Failure handling is left to the scope, so
    // the token steps below run only after a successful request.
    val loginResponse = scope.bind(loginResult)

    val encodedUserString = JsonHelper.decodeTokenPayload(loginResponse.accessToken)
    val tokens = BearerTokens(
        tokenValue = loginResponse.accessToken,
        refreshToken = loginResponse.refreshToken
    )
    val decodedPayload =
        json.decodeFromString(TokenPayload.serializer(), encodedUserString)
    val currentUser = decodedPayload.toAccount()

    return LoginResult(tokens, currentUser)
}

private suspend fun NetworkContext.requestLogin(credentials: LoginRequest): Result<LoginResponse> {
    val url = constants.baseUrl() + "/public/login"
    val payload = LoginRequestBody(credentials.email, credentials.password)

    return try {
        val httpResponse = client.post(url) {
            w_2.a(this)
            contentType(ContentType.Application.Json)
            setBody(payload)
        }

        val statusCode = httpResponse.status.value
        when (statusCode) {
            in 300..399 ->
                throw RedirectResponseException(httpResponse, "no text provided")

            // A 401 from any endpoint other than login or register falls through this branch
            // without throwing, so the later 400..499 branch never sees it and the body is decoded
            // as a LoginResponse.
            401 -> {
                // A 401 from the login or register endpoint counts as a client error
                val originalRequest = httpResponse.request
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

        // Reached only for statuses outside 300..599, or a 401 on a path other than login or
        // register.
        val successPayload = httpResponse.body<LoginResponse>()
        Success(successPayload)
    } catch (redirect: RedirectResponseException) {
        Failure(ErrorWrapper(ServerError(redirect.response.status.value)))
    } catch (clientFailure: ClientRequestException) {
        var errorDetail: ErrorResponse? = null
        var serverMessage: String? = null
        try {
            // Decoding the error body is best effort: a missing or malformed body leaves the
            // message empty and the field errors empty instead of failing the login.
            errorDetail = clientFailure.response.body<ErrorResponse?>()
            serverMessage = errorDetail?.userMessage
        } catch (ignored: Exception) {
        }

        val errorPayload = ServerError(
            statusCode = clientFailure.response.status.value,
            message = serverMessage ?: "",
            errors = errorDetail?.fieldErrors?.asSequence()
                ?.filterNot { it.message == null }
                ?.map { it.field to it.message }
                ?.toList() ?: emptyList()
        )
        Failure(ErrorWrapper(errorPayload))
    } catch (serverFailure: ServerResponseException) {
        // Unlike the client branch, this decode is not guarded; if it throws, the exception
        // escapes this catch and is not turned into a Failure.
        val errorDetail = serverFailure.response.body<ErrorResponse>()
        val statusCode = serverFailure.response.status.value
        val serverMessage = errorDetail.userMessage ?: ""

        val errorPayload = ServerError(
            statusCode = statusCode,
            message = serverMessage
        )
        Failure(ErrorWrapper(errorPayload))
    } catch (unknown: Exception) {
        Failure(NetworkError(unknown))
    }
}
