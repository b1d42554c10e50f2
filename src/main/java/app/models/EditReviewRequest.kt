/*
 * Carries an edit to an existing review: its id, the app, new text and rating.
 */
package app.models

data class EditReviewRequest(
    val reviewId: String,
    val appId: String,
    val text: String,
    val rate: Int
)
