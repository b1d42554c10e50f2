package app.data

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key may be absent from the input.
 */
@Serializable
data class Author(
    val id: String? = null,
    val name: String? = null,
    val contactEmail: String? = null
)
