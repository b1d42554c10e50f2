/*
 * Pairs a page of reviews with paging meta decoded by PageResponseSerializer.
 */
package app.data

import kotlinx.serialization.Serializable

@Serializable
data class ReviewsResponse(
    val data: List<Review>,
    val meta: @Serializable(with = PageResponseSerializer::class) PageResponse
)
