package app.data

import kotlinx.serialization.Serializable

/**
 * data has no default, so input without "data" fails to decode.
 */
@Serializable
data class NewsDetailsResponse(
    val data: NewsData
)
