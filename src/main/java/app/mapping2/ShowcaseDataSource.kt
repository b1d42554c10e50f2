/*
 * Holds the client, constants, settings, token source and JSON codec for showcase loading, plus
 * the showcase endpoint root.
 */
package app.mapping2

import serialization2.Index
import app.settings.AppSettings
import app.config.AppConstants
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json

class ShowcaseDataSource(
    val client: HttpClient,
    val constants: AppConstants,
    val settings: AppSettings,
    val tokenDataSource: Index,
    val json: Json,
) {
    val baseUrl = constants.baseUrl() + "/v1/showcase"
}
