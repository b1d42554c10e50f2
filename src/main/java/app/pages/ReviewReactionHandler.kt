package app.pages

import app.flow2.UpstreamFlow
import app.lambda.PageSpec
import app.models.Reaction
import app.models.ReviewReaction
import app.reviews.Review
import app.state.Wrapper

class ReviewReactionHandler(
    private val store: PageViewModel,
    private val mode: Int
) : Function1<Any?, Any> {
    /**
     * Mode 0 reacts with LIKE, mode 1 with DISLIKE; any other mode rebuilds the reviews state.
     */
    override fun invoke(value: Any?): Any = when (mode) {
        0 -> {
            (value as Review).let { entry ->
                store.launch(ValidatePageCoroutine(store, entry, ReviewReaction(entry.entryId, Reaction.LIKE), null))
                Unit
            }
        }

        1 -> {
            (value as Review).let { entry ->
                store.launch(ValidatePageCoroutine(store, entry, ReviewReaction(entry.entryId, Reaction.DISLIKE), null))
                Unit
            }
        }

        else -> {
            val flag = value as Wrapper
            // Throws ClassCastException unless the wrapped value is an AllReviewsState.
            val allReviews = flag.value as AllReviewsState

            // Only reviews is replaced; the copy keeps all other fields.
            allReviews.copy(
                reviews = UpstreamFlow(store.pageState.createFlow(PageSpec(50, 50, 54, false)), 3)
            )
        }
    }
}
