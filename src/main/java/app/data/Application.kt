package app.data

import kotlinx.serialization.Serializable

/** The app a news item points at ("application" of a news item). */
@Serializable
data class Application(
    val id: String? = null,
    val packageName: String? = null,
)
