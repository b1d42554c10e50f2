package store.compilations

import app.config.AppConstants
import io.ktor.client.HttpClient

class CompilationApi(val client: HttpClient, val constants: AppConstants) {
    /**
     * Requests append "/v1/getCompilations" to this, so the path holds both version segments.
     */
    val compilationsUrl: String = constants.apiUrl() + "/v1/compilations"
}
