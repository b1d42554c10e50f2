/*
 * Fetches the app named by the model's packageName argument and stores it in the screen state. A
 * failed fetch is ignored, so app keeps its previous value.
 */
package app.sendreview

import kotlinx.coroutines.CoroutineScope
import app.result.Failure
import app.result.Success
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/** Loads the reviewed app and puts it into the state. */
class ReviewSubmitContinuation(
    private val syntax: SimpleSyntax<SendReviewState, SendReviewNavigateBack>,
    private val model: SendReviewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = model.appRepository.fetch(model.args.packageName)
        when (result) {
            is Failure -> Unit
            is Success -> {
                val app = result.data
                // ReviewSendContinuation reads state.app with !!, so a successful fetch here is
                // needed before a review is sent.
                syntax.reduce { state.copy(app = app) }
            }
        }
    }
}
