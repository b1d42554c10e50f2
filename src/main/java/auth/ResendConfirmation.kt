package auth

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import kotlinx.coroutines.flow.first
import models.ErrorWrapper
import models.ExceptionWrapper
import app.models.ServerError
import responses.ErrorResponse
import result.Failure
import result.Result
import result.Success
import scope.ResultScope

internal class ResendConfirmation(private val owner: NetworkContext) {

    suspend fun send(scope: ResultScope) {
        // Binding a Success first leaves the scope unchanged.
        scope.bind(Success(Unit))
        val url = "${owner.constants.baseUrl()}/private/user/resend"
        // Only the first emitted token is read, so a token renewed during this call is not used.
        val bearer = owner.settings.bearerTokens.tokenFlow.first().accessToken

        val result: Result<Unit> = try {
            val response = owner.client.request(url) {
                // The access token goes in a custom header, not the standard Authorization header.
                header("rumarket-api", "Bearer $bearer")
                method = HttpMethod.Post
            }
            val status = response.status.value
            if (status in 300..399) {
                throw RedirectResponseException(response, "no text provided")
            }
            // This URL ends in "resend", so a 401 here is reported as success.
            if (status == 401) {
                // a 401 is only an error for the login and register endpoints
                val lastSegment = response.request.url.pathSegments.lastOrNull()
                if (lastSegment == "login" || lastSegment == "register") {
                    throw ClientRequestException(response, "no text provided")
                }
                Success(Unit)
            } else {
                if (status in 400..499) {
                    throw ClientRequestException(response, "no text provided")
                }
                if (status in 500..599) {
                    throw ServerResponseException(response, "no text provided")
                }
                Success(Unit)
            }
        } catch (e: RedirectResponseException) {
            Failure(ErrorWrapper(ServerError(e.response.status.value)))
        } catch (e: ClientRequestException) {
            // Unlike the renew call, a body that fails to parse is not caught here and falls
            // through to the generic exception handler.
            val error = e.response.body<ErrorResponse>()
            val code = e.response.status.value
            val message = error.message ?: ""
            val errors = error.errors?.asSequence()
                ?.filterNot { it == null }
                ?.map { it.toString() }
                ?.toList()
            Failure(ErrorWrapper(ServerError(message, code, errors ?: emptyList())))
        } catch (e: ServerResponseException) {
            val error = e.response.body<ErrorResponse>()
            val code = e.response.status.value
            Failure(ErrorWrapper(ServerError(code, error.message ?: "")))
        } catch (e: Exception) {
            Failure(ExceptionWrapper(e))
        }

        // A Failure stops the scope here; a Success gives Unit.
        scope.bind(result)
    }
}
