/*
 * Builds the shared JSON format and the Ktor client on OkHttp that uses it. Requests carry auth
 * from a refresh provider, time out, encode and decode bodies with appJson, and log through
 * Timber.
 */
package network

import app.repository.SyncRepository
import app.settings.AppSettings
import auth2.AuthRefreshProvider
import auth2.TokenFetcher
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import timber.log.Timber

/** The JSON the backend speaks (SendReviewSelector kinds 17 and 20). */
val appJson: Json = Json {
    encodeDefaults = true
    // Decoding is tolerant: unknown keys are skipped, lenient input is accepted, and a null or
    // unknown enum value for a non-null field with a default falls back to that default.
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
    // Null properties are left out of encoded output instead of being written as explicit nulls.
    explicitNulls = false
}

/**
 * The app's HTTP client as SwitchingProvider's branch 2 builds it: bearer auth with renewal on 401,
 * a 30 s timeout, JSON content negotiation and logging; the engine closes with the client.
 */
fun appHttpClient(settings: AppSettings, repository: () -> SyncRepository): HttpClient = HttpClient(OkHttp) {
    install(Auth) { providers.add(AuthRefreshProvider(settings, TokenFetcher(repository))) }
    install(HttpTimeout) { requestTimeoutMillis = TimeUnit.SECONDS.toMillis(30) }
    install(ContentNegotiation) { json(appJson) }
    install(Logging) {
        logger = object : Logger { override fun log(message: String) = Timber.d(message) }
        // HEADERS logs the request and response lines with their headers, but not the bodies.
        level = LogLevel.HEADERS
    }
    engine { threadsCount = 10 }
}
