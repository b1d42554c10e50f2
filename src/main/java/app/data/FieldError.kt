package app.data

import kotlinx.serialization.Serializable

/** A field the backend rejected, with its message. */
@Serializable
data class FieldError(val field: String? = null, val message: String? = null)
