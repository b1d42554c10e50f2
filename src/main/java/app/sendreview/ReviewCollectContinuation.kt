/*
 * Posts a back-navigation side effect carrying false, so the screen closes reporting that no
 * review went out; the state is left untouched.
 */
package app.sendreview

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/** Reports that no review was sent. */
class ReviewCollectContinuation : suspend (SimpleSyntax<SendReviewState, SendReviewNavigateBack>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SendReviewState, SendReviewNavigateBack>) {
        syntax.postSideEffect(SendReviewNavigateBack(false))
    }
}
