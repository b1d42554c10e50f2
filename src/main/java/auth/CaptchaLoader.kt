/*
 * Requests a captcha from the base URL's /public/captcha endpoint and turns every HTTP outcome
 * into an Either before binding it in the caller's effect scope. Ktor's status validation is off,
 * so the code checks the status itself. It throws the matching Ktor exception for 3xx, for 4xx
 * (401 only for login or register paths) and for 5xx. The catch blocks map each exception to a
 * Server or NetworkError left value. Only a parsed success body reaches the Captcha constructor.
 */
package auth

import app.data.CaptchaResponse
import app.data.ErrorResponse
import app.models.Server
import app.models.TaskState
import arrow.core.Either
import arrow.core.continuations.EffectScope
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.statement.request
import app.models.Captcha
import app.models.NetworkError
import app.models.ServerError

internal class CaptchaLoader(
    private val context: NetworkContext
) {

    suspend fun fetchCaptcha(scope: EffectScope<TaskState>): Captcha {
        val url = context.constants.baseUrl() + "/public/captcha"
        val result = try {
            val response = context.client.get(url) {
                // With this off, the checks below decide which statuses become errors and which
                // exception type each one raises.
                expectSuccess = false
            }
            val status = response.status.value
            if (status in 300..399) {
                throw RedirectResponseException(response, "no text provided")
            }
            // A 401 on a request whose path ends in captcha matches neither name, so it goes on to
            // be parsed as a CaptchaResponse.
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
            // A body that fails to parse here is caught by the last catch and reported as a
            // NetworkError.
            Either.Right(response.body<CaptchaResponse>())
        } catch (e: RedirectResponseException) {
            Either.Left(Server(ServerError(e.response.status.value)))
        } catch (e: ClientRequestException) {
            // A 4xx body that isn't an ErrorResponse gives null instead of failing, so the status
            // is still reported, with an empty message and no field errors.
            val error = try {
                e.response.body<ErrorResponse?>()
            } catch (parseError: Exception) {
                null
            }
            val code = e.response.status.value
            val message = error?.userMessage ?: ""
            // Null entries are dropped and each remaining entry becomes a field-to-message pair.
            val errors = error?.fieldErrors?.asSequence()
                ?.filterNotNull()
                ?.map { it.field to it.message }
                ?.toList() ?: emptyList()
            Either.Left(Server(ServerError(code, message, errors)))
        } catch (e: ServerResponseException) {
            // A malformed 5xx body is reported as a NetworkError.
            try {
                val error = e.response.body<ErrorResponse>()
                Either.Left(Server(ServerError(e.response.status.value, error.userMessage ?: "")))
            } catch (parseError: Exception) {
                Either.Left(NetworkError(parseError))
            }
        } catch (e: Exception) {
            Either.Left(NetworkError(e))
        }
        // bind returns the value for Right and ends the scope early for Left.
        val response: CaptchaResponse = with(scope) { result.bind() }
        return Captcha(response.data.key, response.data.imageData)
    }
}
