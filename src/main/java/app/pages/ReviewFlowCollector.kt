package app.pages

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Intent block that reduces the [AllReviewsState] of the reviews screen.
 */
internal val dismissLoginPromptIntent: suspend SimpleSyntax<AllReviewsState, Any>.() -> Unit = {
    reduce { state.copy(showLoginRequiredToRateReview = false) }
}
