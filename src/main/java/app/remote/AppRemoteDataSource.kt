/*
 * Groups what the app page and review network calls share; those calls are extension functions on
 * this class. ensureSession always succeeds at once.
 */
package app.remote

import app.config.AppConstants
import app.di.providers.AppComponent2
import app.result.Result
import app.result.Success
import app.settings.AppSettings
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json

/** The app page and review calls' shared HTTP client, addresses, stored tokens and JSON. */
class AppRemoteDataSource(val client: HttpClient, val constants: AppConstants, val settings: AppSettings, val json: Json) {
    /** The session is renewed by the client's Auth plugin on a 401, so there is nothing to wait for. */
    fun ensureSession(): Result<Unit> = Success(Unit)

    /**
     * of takes each dependency from one of the graph's providers and casts it; a provider of
     * another type throws ClassCastException.
     */
    companion object {
        /** The data source over the graph's client, addresses, settings and JSON. */
        fun of(graph: AppComponent2) = AppRemoteDataSource(graph.repositoryFactory.get() as HttpClient, graph.contextFactory.get() as AppConstants,
            graph.analyticsProvider.get() as AppSettings, graph.jsonProvider.get() as Json)
    }
}
