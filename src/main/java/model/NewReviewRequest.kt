package model

import kotlinx.serialization.Serializable

/** A first review of an app, keyed by its package; a blank text is a rating alone. */
@Serializable
data class NewReviewRequest(val packageName: String, val rate: Int, val text: String)
