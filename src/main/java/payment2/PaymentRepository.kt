/*
 * Fetches a payment token from the backend and sets up the payments SDK. getWelritecToken
 * delegates to requestWelritecToken, which waits for the stored bearer token and sends a GET to
 * the base URL plus /payment/jwe-token. It sorts the reply by status code into either a token or a
 * thrown Ktor exception, and turns each exception into a Left TaskState. Callers see only the
 * token or null. The SDK is built on the first read of lazyService and reused after that.
 */
package payment2

import android.content.Context
import app.billing2.DeferredAction
import app.config.AppConstants
import app.links.DeeplinkOpener
import app.links.ThemeConfigProvider
import com.sdkit.welritec.paylibnative.api.WelritecNative
import app.models.Server
import app.models.ServerError
import app.models.TaskState
import app.models.Unknown
import arrow.core.Either
import arrow.core.continuations.either
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.request
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import payment.WelritecToken
import app.data.ErrorResponse
import app.data.PaymentTokenResponse
import app.settings.AppSettings
import serialization2.Index

class PaymentRepository(
    appContext: Context,
    val client: HttpClient,
    val constants: AppConstants,
    val tokenDataSource: Index,
    val settings: AppSettings
) {
    /** The payments SDK the store buys its paid applications with, paying by the store's own token. */
    val lazyService: Lazy<WelritecNative?> = lazy {
        WelritecNative.create(appContext, DeferredAction(this, 1), DeeplinkOpener(appContext, 1), ThemeConfigProvider()) { null }
    }

    /**
     * Every Left, whether a server error or an unexpected exception, collapses to null here, so
     * callers cannot tell failures apart.
     */
    suspend fun getWelritecToken(): WelritecToken? = coroutineScope {
        when (val result = requestWelritecToken()) {
            is Either.Right -> result.value
            is Either.Left -> null
        }
    }

    /**
     * Arrow's either builder: a bind on a Left stops the block and returns that TaskState as the
     * result.
     */
    private suspend fun requestWelritecToken() = either<TaskState, WelritecToken> {
        tokenDataSource.settings.bearerTokens.flow.first()
        val url = constants.baseUrl + "/payment/jwe-token"
        // first() suspends until the settings flow emits and then uses only that value, so no
        // request is sent before a token state exists.
        val bearerToken = settings.bearerTokens.flow.first().token
        val result = try {
            val response = client.get {
                url(url)
                // With a blank token the request goes out without the header.
                if (bearerToken.isNotBlank()) {
                    header("rumarket-api", "Bearer $bearerToken")
                }
            }
            // Statuses are sorted by hand; for example, 503 matches 500..599, throws
            // ServerResponseException, and is caught below as a Server error with code 503.
            val tokenResponse = when (response.status.value) {
                in 300..399 -> throw RedirectResponseException(response, "no text provided")
                401 -> {
                    // a 401 from the login or register endpoints is a client error
                    val endpoint = response.request.url.pathSegments.last()
                    if (endpoint == "login" || endpoint == "register") {
                        throw ClientRequestException(response, "no text provided")
                    }
                    // Any other 401 is read as a token response, not as an error.
                    response.body<PaymentTokenResponse>()
                }
                in 400..499 -> throw ClientRequestException(response, "no text provided")
                in 500..599 -> throw ServerResponseException(response, "no text provided")
                else -> response.body<PaymentTokenResponse>()
            }
            Either.Right(tokenResponse)
        } catch (e: RedirectResponseException) {
            // Redirects keep only the status code, and no body is read.
            Either.Left(Server(ServerError(code = e.response.status.value)))
        } catch (e: ClientRequestException) {
            // An error body that fails to parse gives an empty message and no field errors, while
            // the original status code is still kept.
            val errorResponse = try {
                e.response.body<ErrorResponse?>()
            } catch (ex: Exception) {
                null
            }
            Either.Left(
                Server(
                    ServerError(
                        code = e.response.status.value,
                        userMessage = errorResponse?.userMessage ?: "",
                        fieldErrors = errorResponse?.fieldErrors
                            ?.asSequence()
                            ?.filterNotNull()
                            ?.map { it.toString() }
                            ?.toList() ?: emptyList(),
                    )
                )
            )
        } catch (e: ServerResponseException) {
            // As in the client case, a server error body that cannot be parsed gives an empty message.
            val errorResponse = try {
                e.response.body<ErrorResponse?>()
            } catch (ex: Exception) {
                null
            }
            Either.Left(
                Server(
                    ServerError(
                        code = e.response.status.value,
                        userMessage = errorResponse?.userMessage ?: "",
                    )
                )
            )
        } catch (e: Exception) {
            // Anything else, such as a network failure or a success body that cannot be
            // deserialized, becomes Unknown carrying the exception.
            Either.Left(Unknown(e))
        }
        // A Left result ends the either block here and is returned as it is.
        WelritecToken(result.bind().data.token)
    }
}
