/*
 * Holds a nullable rating and count; SimilarAppRatingSerializer encodes and decodes it.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable(with = SimilarAppRatingSerializer::class)
data class AppRating(
    val rating: Float?,
    val count: Int?
) {
    override fun toString(): String = "Rating(rating=$rating, count=$count)"
}
