/*
 * Bundles the HTTP client and app constants that fetchers share.
 */
package store.news

import app.config.AppConstants
import io.ktor.client.HttpClient

class ApiContext(
    val client: HttpClient,
    val constants: AppConstants
)
