package app.sendreview

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/** Reports that no review was sent. */
class ReviewCollectContinuation : suspend (SimpleSyntax<SendReviewState, SendReviewClose>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SendReviewState, SendReviewClose>) {
        // false marks a close with nothing sent, while a successful send posts true.
        syntax.postSideEffect(SendReviewClose(false))
    }
}
