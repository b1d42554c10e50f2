/*
 * Moves the app fetch onto Dispatchers.IO by handing the Orbit syntax and the model to
 * ReviewSubmitContinuation, which runs as the withContext block.
 */
package app.sendreview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/** Runs [ReviewSubmitContinuation] on the IO dispatcher. */
class ReviewObserveContinuation(private val model: SendReviewModel) :
    suspend (SimpleSyntax<SendReviewState, SendReviewNavigateBack>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SendReviewState, SendReviewNavigateBack>) {
        withContext(Dispatchers.IO, ReviewSubmitContinuation(syntax, model))
    }
}
