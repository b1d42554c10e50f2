/*
 * Reports one app event by posting a JSON object with timestamp, appId and type to the statistics
 * path under the configured base URL.
 */
package app.store

import app.config.AppConstants
import app.models.AppEvent
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import io.ktor.http.isSuccess
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The store's statistics API: installs and updates of apps are reported to it as [AppEvent]s. */
class AppStore(val client: HttpClient, val constants: AppConstants) {
    /** Posts [event]; true when the backend took it. */
    suspend fun sendAppEvent(event: AppEvent): Boolean {
        val body = buildJsonObject { put("timestamp", event.timestamp); put("appId", event.appId); put("type", event.type) }
        // A non-success status returns false, while a network error is thrown by the client rather
        // than turned into false.
        return client.post("${constants.baseUrl()}/statistics/app-event") {
            setBody(TextContent(body.toString(), ContentType.Application.Json))
        }.status.isSuccess()
    }
}
