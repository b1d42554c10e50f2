package payment2

import android.content.Context
import app.config.AppConstants
import di.ComponentHolder
import errors.ExceptionError
import app.models.NetworkError
import app.models.ServerError
import app.plugins.config.HttpClient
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
import responses.ErrorResponse
import responses.PaymentTokenResponse
import result.OneOf2
import result.wrapResult
import app.settings.AppSettings
import storage.SerializeStore

class PaymentRepository(
    appContext: Context,
    val client: HttpClient,
    val constants: AppConstants,
    val tokenDataSource: SerializeStore,
    val settings: ComponentHolder
) {
    private val lazyService: Lazy<PaymentService?> = lazy {
        TODO()
    }

    /**
     * Every failure, including redirects, error statuses and thrown exceptions, collapses to null
     * here.
     */
    suspend fun getWelritecToken(): WelritecToken? = coroutineScope {
        when (val result = requestWelritecToken()) {
            is OneOf2.Success -> result.value
            is OneOf2.Failure -> null
        }
    }

    private suspend fun requestWelritecToken() = wrapResult {
        // Waits for the stored token to load before a request is built; its value is not used.
        tokenDataSource.getToken().awaitResult()
        val url = constants.baseUrl + "/payment/jwe-token"
        // The cast throws if settings is not an AppSettings; wrapResult then sees that exception.
        val bearerToken = (settings as AppSettings).bearerTokens.flow.first().token
        val result = try {
            val response = client.get {
                url(url)
                if (bearerToken.isNotBlank()) {
                    // The header is omitted when the stored bearer token is blank, so the request
                    // goes out unauthenticated.
                    header("rumarket-api", "Bearer $bearerToken")
                }
            }
            // Statuses are mapped to ktor exceptions by hand so that the catch blocks below turn
            // each range into a typed failure.
            val tokenResponse = when (response.status.value) {
                in 300..399 -> throw RedirectResponseException(response, "no text provided")
                // A 401 from any other endpoint is parsed as a normal token response instead of
                // failing.
                401 -> {
                    // a 401 from the login or register endpoints is a client error
                    val endpoint = response.request.url.pathSegments.last()
                    if (endpoint == "login" || endpoint == "register") {
                        throw ClientRequestException(response, "no text provided")
                    }
                    response.body<PaymentTokenResponse>()
                }
                in 400..499 -> throw ClientRequestException(response, "no text provided")
                in 500..599 -> throw ServerResponseException(response, "no text provided")
                else -> response.body<PaymentTokenResponse>()
            }
            OneOf2.Success(tokenResponse)
        } catch (e: RedirectResponseException) {
            OneOf2.Failure(ServerError(NetworkError(code = e.response.status.value)))
        } catch (e: ClientRequestException) {
            // A client error body that cannot be parsed still yields a failure, with an empty
            // message and no errors.
            val errorResponse = try {
                e.response.body<ErrorResponse?>()
            } catch (ex: Exception) {
                null
            }
            OneOf2.Failure(
                ServerError(
                    NetworkError(
                        code = e.response.status.value,
                        message = errorResponse?.message ?: "",
                        errors = errorResponse?.errors
                            ?.asSequence()
                            ?.filterNotNull()
                            ?.map { it.toString() }
                            ?.toList() ?: emptyList(),
                    )
                )
            )
        } catch (e: ServerResponseException) {
            // Unlike the client case, a server error body that fails to parse throws, and the
            // general handler does not catch that.
            val errorResponse = e.response.body<ErrorResponse>()
            OneOf2.Failure(
                ServerError(
                    NetworkError(
                        code = e.response.status.value,
                        message = errorResponse.message ?: "",
                    )
                )
            )
        } catch (e: Exception) {
            OneOf2.Failure(ExceptionError(e))
        }
        // A Failure result is expected to make awaitResult throw, leaving wrapResult to report it.
        WelritecToken(result.awaitResult().data.token)
    }
}
