package auth

import handling.ResultHandler
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.statement.request
import app.models.Captcha
import model.ErrorDetails
import app.models.NetworkError
import app.models.ServerError
import requests.RequestDefaults
import responses.CaptchaResponse
import responses.ErrorResponse
import result.Failure
import result.Success

internal class CaptchaLoader(
    private val context: NetworkContext
) {

    /**
     * Turns every response into a Success or Failure; scope.handle then decides what the caller
     * gets back.
     */
    suspend fun fetchCaptcha(scope: ResultHandler): Captcha {
        val url = context.config.baseUrl() + "/public/captcha"
        val result = try {
            val response = context.client.get(url) {
                RequestDefaults.configure(this)
            }
            val status = response.status.value
            // Redirects count as errors here, since this call expects a direct answer.
            if (status in 300..399) {
                throw RedirectResponseException(response, "no text provided")
            }
            // A 401 from any other path is not thrown, so it goes on to parse the body as a
            // CaptchaResponse.
            if (status == 401) {
                // A 401 is only treated as a client error for login and register requests
                val lastSegment = response.request.url.pathSegments.lastOrNull()
                if (lastSegment == "login" || lastSegment == "register") {
                    throw ClientRequestException(response, "no text provided")
                }
            } else {
                if (status in 400..499) {
                    throw ClientRequestException(response, "no text provided")
                }
                if (status in 500..599) {
                    throw ServerResponseException(response, "no text provided")
                }
            }
            Success(response.body<CaptchaResponse>())
        } catch (e: RedirectResponseException) {
            Failure(ServerError(ErrorDetails(e.response.status.value)))
        } catch (e: ClientRequestException) {
            val error = try {
                // An error body that won't parse falls back to an empty message and an empty list
                // of errors.
                e.response.body<ErrorResponse?>()
            } catch (parseError: Exception) {
                null
            }
            val code = e.response.status.value
            val message = error?.message ?: ""
            val errors = error?.errors?.asSequence()
                ?.filterNotNull()
                ?.map { it.toString() }
                ?.toList() ?: emptyList()
            Failure(ServerError(ErrorDetails(message, code, errors)))
        } catch (e: ServerResponseException) {
            // This parse has no fallback, so a malformed 5xx body ends up in the generic Exception
            // branch as a NetworkError.
            val error = e.response.body<ErrorResponse>()
            Failure(ServerError(ErrorDetails(e.response.status.value, error.message ?: "")))
        } catch (e: Exception) {
            // Transport failures, timeouts and parse errors of a successful body all land here.
            Failure(NetworkError(e))
        }
        val response: CaptchaResponse = scope.handle(result)
        return Captcha(response.data.key, response.data.imageData)
    }
}
