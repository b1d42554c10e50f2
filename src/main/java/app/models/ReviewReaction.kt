/*
 * Links a review id to one reaction type for that review.
 */
package app.models

data class ReviewReaction(val reviewId: String, val reactionType: Reaction)
