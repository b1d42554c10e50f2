/*
 * Sends an email verification request and returns tokens plus a user profile, or ends the
 * surrounding effect with a failure state. The client's own status check is turned off, so the
 * status code decides which Ktor exception is thrown. Each catch block turns its exception into an
 * Either.Left holding a Server or NetworkError state. Binding that Either in the EffectScope
 * either stops the flow or yields the response data, which supplies the tokens and, through
 * NetworkContext.toAccount, the profile.
 */
package auth

import io.ktor.client.plugins.expectSuccess
import app.data.ErrorResponse
import app.data.RegisterResponse
import app.data.TokenPayload
import app.models.BearerTokens
import app.models.NetworkError
import app.models.Server
import app.models.TaskState
import app.models.RegisterResult
import app.models.ServerError
import app.models.VerifyEmailRequest
import app.ui4.JsonHelper
import arrow.core.Either
import arrow.core.continuations.EffectScope
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Posts the verification request and turns the response into tokens and a user profile.
 */
class VerifyFlow(
    private val scope: EffectScope<TaskState>,
    private val context: NetworkContext,
    private val body: VerifyEmailRequest
) {
    suspend fun run(): RegisterResult {
        val url = context.constants.baseUrl() + "/public/verify"
        val result: Either<TaskState, RegisterResponse> = try {
            val response = context.client.post(url) {
                // With this off, non-2xx responses come back as normal responses, and the checks
                // below decide how each status is handled.
                expectSuccess = false
                contentType(ContentType.Application.Json)
                setBody(this@VerifyFlow.body)
            }
            val status = response.status.value
            // A redirect keeps only its status, for example 302 becomes ServerError(302).
            if (status in 300..399) {
                throw RedirectResponseException(response, "no text provided")
            }
            if (status == 401) {
                // This is the last path segment of the request that produced the response, for
                // example "verify" for the URL built above.
                val lastSegment = response.request.url.pathSegments.lastOrNull()
                if (lastSegment == "login" || lastSegment == "register") {
                    throw ClientRequestException(response, "no text provided")
                }
                // a 401 from any other endpoint is still read as a regular response body
                Either.Right(response.body<RegisterResponse>())
            } else {
                // Any other 4xx status, such as 404, goes to the ClientRequestException handler,
                // which reads the error body.
                if (status in 400..499) {
                    throw ClientRequestException(response, "no text provided")
                }
                if (status in 500..599) {
                    throw ServerResponseException(response, "no text provided")
                }
                Either.Right(response.body<RegisterResponse>())
            }
        } catch (e: RedirectResponseException) {
            Either.Left(Server(ServerError(e.response.status.value)))
        } catch (e: ClientRequestException) {
            // The error body is optional; if it fails to parse, errorBody is null, so userMessage
            // becomes "" and fieldErrors becomes an empty list.
            val errorBody = try {
                e.response.body<ErrorResponse?>()
            } catch (parseError: Exception) {
                null
            }
            // Null field-error entries are dropped, and each remaining one becomes a (field,
            // message) pair.
            Either.Left(
                Server(
                    ServerError(
                        userMessage = errorBody?.userMessage ?: "",
                        code = e.response.status.value,
                        fieldErrors = errorBody?.fieldErrors?.asSequence()?.filterNotNull()
                            ?.map { it.field to it.message }?.toList() ?: emptyList()
                    )
                )
            )
        } catch (e: ServerResponseException) {
            // catch all for any other server specific errors
            val errorBody = try {
                e.response.body<ErrorResponse?>()
            } catch (parseError: Exception) {
                null
            }
            // As in the 4xx branch, an unparseable 5xx body gives null, so the error keeps its
            // status with an empty message.
            Either.Left(
                Server(
                    ServerError(
                        userMessage = errorBody?.userMessage ?: "",
                        code = e.response.status.value
                    )
                )
            )
        } catch (e: Exception) {
            // catch all for any other errors that the network/client might send
            Either.Left(NetworkError(e))
        }

        // If result is Left, bind ends run here with that TaskState, so the lines below only run
        // on success.
        val validatedResponse = with(scope) { result.bind() }
        val account = validatedResponse.data
        val tokens = BearerTokens(account.token, account.refreshToken)

        // Failures while decoding the token here are outside the try above, so they are not turned
        // into a TaskState and pass on to the caller.
        val jsonElement = JsonHelper.decodeTokenPayload(validatedResponse.data.token)
        val tokenPayload = context.json.decodeFromString(TokenPayload.serializer(), jsonElement)
        val userProfile = context.toAccount(tokenPayload)

        // The tokens and the profile come from the same response token.
        return RegisterResult(tokens, userProfile)

    }
}
