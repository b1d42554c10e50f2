/*
 * Attaches the stored bearer token to outgoing Ktor requests and renews it when the server rejects
 * one. addRequestHeaders reads the first value of the settings token flow and writes it into two
 * headers. refreshToken holds the shared RefreshLock so renewals run one at a time, then passes
 * the old tokens to TokenFetcher and reports whether it returned any.
 */
package auth2

import app.settings.AppSettings
import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpHeaders
import io.ktor.http.auth.HttpAuthHeader
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AuthRefreshProvider(
    private val session: AppSettings,
    private val fetcher: TokenFetcher
) : AuthProvider {

    private val realm: String? = null

    @Deprecated("Please use sendWithoutRequest function instead")
    override val sendWithoutRequest: Boolean get() = true
    /**
     * Returning true makes the plugin add headers to every request up front instead of waiting for
     * a 401 challenge.
     */
    override fun sendWithoutRequest(request: HttpRequestBuilder): Boolean = true
    /**
     * Any challenge scheme is accepted, so every challenged response reaches this provider.
     */
    override fun isApplicable(auth: HttpAuthHeader): Boolean = true

    override suspend fun addRequestHeaders(request: HttpRequestBuilder, authHeader: HttpAuthHeader?) {
        val url = request.url.buildString()
        val settings = session as AppSettings
        val bearerTokens = settings.bearerTokens.flow.first()
        // Login never carries a token; register only when a token is stored.
        val shouldSkip = url.contains("/public/login") ||
                url.contains("/public/register") && bearerTokens.token.isBlank()
        if (shouldSkip) return
        request.headers[HttpHeaders.Authorization] = "Bearer ${bearerTokens.token}"
        request.headers["rumarket-api"] = "Bearer ${bearerTokens.token}"
    }

    override suspend fun refreshToken(response: HttpResponse): Boolean {
        return RefreshLock.mutex.withLock {
            val url = response.request.url.toString()
            // Failures on login or register return false, so the plugin does not retry those
            // requests.
            if (url.contains("/public/login") || url.contains("/public/register")) {
                return@withLock false
            }

            val settings = session as AppSettings
            val bearerTokens = settings.bearerTokens.flow.first()
            val oldTokens = BearerTokens(bearerTokens.token, bearerTokens.refreshToken)
            val result = fetcher(RefreshTokensParams(response.call.client, response, oldTokens))
            return@withLock result != null
        }
    }
}

/** Lets one token renewal run at a time. */
object RefreshLock {
    /**
     * It lives in an object, so every provider instance shares this one lock.
     */
    val mutex = Mutex()
}
