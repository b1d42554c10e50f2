/*
 * A review with rating, text, nickname, answer and like and dislike counts; userReaction may be
 * null.
 */
package app.models

data class Review(
    val id: String,
    val rate: Int,
    val text: String,
    val createdAt: Instant,
    val nickname: String,
    val answer: String,
    val userReaction: Reaction?,
    val likes: Int,
    val dislikes: Int,
)
