package store.news

import app.config.AppConstants
import app.plugins.config.HttpClient

/**
 * Shared HTTP client and URL constants passed to each fetcher.
 */
class ApiContext(
    val client: HttpClient,
    val constants: AppConstants
)
