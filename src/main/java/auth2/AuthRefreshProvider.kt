package auth2

import app.actions.ActionMapper
import app.flow2.awaitFirst
import app.settings.AppSettings
import http.request
import httprequest.RequestBuilder
import httpresponse.HttpResponse
import io.ktor.client.plugins.auth.j_2
import kotlinx.coroutines.sync.withLock
import store.ComponentHolder
import tokens.RefreshRequest
import tokens.RefreshResult

class AuthRefreshProvider(
    private val session: ComponentHolder,
    private val fetcher: TokenFetcher
) : j_2 {

    private val realm: String? = null

    override suspend fun a(request: RequestBuilder) {
        val url = request.url.buildString()
        val settings = session as AppSettings
        val bearerTokens = settings.bearerTokens.flow.awaitFirst()
        // Login never carries a token; register only when a token is stored.
        val shouldSkip = url.contains("/public/login") ||
                url.contains("/public/register") && bearerTokens.token.isBlank()
        if (shouldSkip) return
        ActionMapper(bearerTokens.token, 18)(request.headers)
    }

    override suspend fun b(response: HttpResponse): Boolean {
        // The shared mutex means concurrent failing responses refresh one at a time, so only one
        // refresh call runs at once.
        return RefreshLock.mutex.withLock {
            val url = response.request().url.toString()
            // Login and register responses never trigger a refresh, which keeps a rejected sign-in
            // from looping into token renewal.
            if (url.contains("/public/login") || url.contains("/public/register")) {
                return@withLock false
            }

            val settings = session as AppSettings
            val bearerTokens = settings.bearerTokens.flow.awaitFirst()
            val oldTokens = RefreshResult(bearerTokens.token, bearerTokens.refreshToken)
            val result = fetcher(RefreshRequest(response.call.client, oldTokens))
            // True only when the fetcher returned tokens; false leaves the failed response as it
            // is.
            return@withLock result != null
        }
    }
}
