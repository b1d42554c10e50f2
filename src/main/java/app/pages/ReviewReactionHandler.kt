package app.pages

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.models.Reaction
import app.models.Review
import app.models.ReviewReaction
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.intent

class ReviewReactionHandler(
    private val store: PageViewModel,
    private val mode: Int
) : Function1<Any?, Any> {
    /**
     * Mode 0 reacts with LIKE, mode 1 with DISLIKE (each returns its intent Job); any other mode rebuilds the reviews state.
     */
    override fun invoke(value: Any?): Any = when (mode) {
        0 -> {
            (value as Review).let { entry ->
                store.intent { store.validatePageCoroutine(this, entry, ReviewReaction(entry.id, Reaction.LIKE)) }
            }
        }

        1 -> {
            (value as Review).let { entry ->
                store.intent { store.validatePageCoroutine(this, entry, ReviewReaction(entry.id, Reaction.DISLIKE)) }
            }
        }

        else -> {
            // Throws ClassCastException unless the reducer's state is an AllReviewsState.
            val allReviews = (value as SimpleContext<*>).state as AllReviewsState

            // Only reviews is replaced; the copy keeps all other fields.
            allReviews.copy(
                reviews = store.pageState.createFlow(PagingConfig(pageSize = 50, enablePlaceholders = false)).cachedIn(store.viewModelScope)
            )
        }
    }
}
