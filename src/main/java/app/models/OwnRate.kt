/*
 * A user's own rating with its text, optional creation time, answer and status; OwnRateSerializer
 * encodes and decodes it.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = OwnRateSerializer::class)
data class OwnRate(
    val id: String,
    val rate: Int,
    val text: String,
    val createdAt: Instant?,
    val answer: String,
    val status: String
)
