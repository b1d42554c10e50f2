/*
 * Runs the review form as an Orbit container. The state starts from the screen's arguments and
 * MAX_TEXT_LENGTH, and onCreate runs ReviewObserveContinuation, built with this model, when the
 * container is created. Each public call launches an intent that either reduces the state or hands
 * the work to a continuation.
 */
package app.sendreview

import androidx.lifecycle.ViewModel
import app.remote.AppRemoteDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import metrica.MetricaEventSender
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import store.domain.AppProvider

/** The review form: loads the reviewed app, takes the rate and text, sends the new or edited review. */
class SendReviewModel(
    val args: SendReviewModelArgs,
    val appRepository: AppProvider,
    val api: AppRemoteDataSource,
    val analytics: MetricaEventSender,
) : ViewModel(), ContainerHost<SendReviewState, SendReviewNavigateBack> {
    override val container: Container<SendReviewState, SendReviewNavigateBack> = container(
        SendReviewState(args.initialText, MAX_TEXT_LENGTH, args.initialRating, false, null, null),
        onCreate = ReviewObserveContinuation(this),
    )

    /**
     * Overlong text is cut, not refused: with the limit of 1000, pasting 1200 characters keeps the
     * first 1000.
     */
    fun changeText(text: String): Job = intent { reduce { state.copy(text = text.take(state.maxTextLength)) } }

    fun changeRate(rate: Int): Job = intent { reduce { state.copy(rate = rate) } }

    /**
     * coroutineScope keeps the intent running until everything ReviewSendContinuation launches in
     * that scope has finished.
     */
    fun send(): Job = intent { coroutineScope { ReviewSendContinuation(this@intent, this@SendReviewModel)(this) } }

    fun navigateBack(): Job = intent(ReviewCollectContinuation())

    companion object {
        const val MAX_TEXT_LENGTH = 1000
    }
}
