/*
 * One review. createdAt, rate and nickname are required; reactions decode through
 * ReactionsCountSerializer, and it and userReaction default to null.
 */
package app.data

import app.models.Reaction
import kotlinx.serialization.Serializable

@Serializable
data class Review(
    val id: String? = null,
    val createdAt: String,
    val text: String?,
    val rate: Int,
    val answer: String?,
    val nickname: String,
    val userReaction: Reaction? = null,
    val reactions: @Serializable(with = ReactionsCountSerializer::class) ReactionsCount? = null
)
