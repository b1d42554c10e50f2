/*
 * Adapts a UI callback according to the kind given at construction. It turns a review item into a
 * like or dislike reaction, an AppWithStatus into its info id, or a NavEffect into its route, and
 * passes the result to the callback.
 */
package app.details

import app.effects.NavEffect
import app.models.AppWithStatus
import app.models.ReviewReaction
import app.models.ReviewReactionType

class EventForwarder(private val kind: Int, private val callback: (Any?) -> Unit) : (Any?) -> Unit {
    /**
     * Takes paging items but fixes the kind to 5, which selects the else branch that forwards a
     * NavEffect's route.
     */
    constructor(pagingItems: androidx.paging.compose.d_2, callback: (Any?) -> Unit) : this(5, callback)

    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                val review = event as app.ui.adapters.ReviewItem
                callback(ReviewReaction(review.id, ReviewReactionType.LIKE))
            }
            1 -> {
                val review = event as app.ui.adapters.ReviewItem
                callback(ReviewReaction(review.id, ReviewReactionType.DISLIKE))
            }
            // Kinds 2, 3 and 4 all forward the id of the app's info.
            2 -> callback(((event as AppWithStatus).info).id)
            3 -> callback((event as AppWithStatus).info.id)
            4 -> callback((event as AppWithStatus).info.id)
            else -> {
                val sideEffect = event as NavEffect
                if (sideEffect is NavEffect) {
                    callback(sideEffect.route)
                }
            }
        }
    }
}
