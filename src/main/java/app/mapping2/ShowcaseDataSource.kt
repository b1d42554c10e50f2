package app.mapping2

import serialization2.Index
import app.components.ComponentHolder
import app.config.AppConstants
import app.plugins.config.HttpClient
import kotlinx.serialization.json.Json

internal class ShowcaseDataSource(
    val client: HttpClient,
    val constants: AppConstants,
    val settings: ComponentHolder,
    val tokenDataSource: Index,
    val json: Json,
) {
    /**
     * Every showcase endpoint path is appended to this base, which ends without a trailing slash.
     */
    val baseUrl = constants.baseUrl() + "/v1/showcase"
}
