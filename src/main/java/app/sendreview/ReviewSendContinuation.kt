/*
 * Submits the review held in the Orbit state and closes the screen once it is accepted. A new
 * review goes through model.api.sendReview and an edit goes through ReviewEditSubmit. Both
 * outcomes are folded into an Either so that one when handles them. isSending is raised first and
 * lowered on both the failure path and the success path. Analytics fire only for new reviews,
 * after a successful send and before the close side effect.
 */
package app.sendreview

import app.analytics.events.AnalyticsEvent
import app.analytics.events.AppMarkReviewSend
import app.analytics.events.AppOnlyMarkSend
import app.remote.ReviewEditSubmit
import app.remote.sendReview
import arrow.core.Either
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import app.models.EditReviewRequest
import model.NewReviewRequest
import app.models.TaskState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/** Sends a new review or an edit of an existing one; on success the screen gets closed. */
class ReviewSendContinuation(
    private val syntax: SimpleSyntax<SendReviewState, SendReviewNavigateBack>,
    private val model: SendReviewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is raised before any network work, and both exit paths below reset it.
        syntax.reduce { state.copy(isSending = true) }
        val app = syntax.state.app!!
        val args = model.args
        val isEdit = args.isEdit
        val appName = app.packageName
        val result = if (!isEdit) {
            val packageName = syntax.state.app?.packageName
            val rate = syntax.state.rate
            val text = syntax.state.text
            val request = NewReviewRequest(packageName!!, rate, text)
            model.api.sendReview(request)
        } else {
            val reviewId = args.reviewId
            val current = syntax.state.app!!
            val text = syntax.state.text
            val rate = syntax.state.rate
            val request = EditReviewRequest(reviewId, current.id, text, rate)
            var last: result.Result<Unit>? = null
            // ReviewEditSubmit emits into the collector and only the last emission is kept. Any
            // outcome other than a Failure counts as success, including no emission at all.
            ReviewEditSubmit(model.api, request)(FlowCollector { last = it })
            (last as? result.Result.Failure)?.let { Either.Left(it.error) } ?: Either.Right(Unit)
        }
        when (result) {
            is Either.Left -> {
                // The Left payload is cast to TaskState because that is the type state.onTask
                // stores as the failure.
                val failure = result.value as TaskState
                // On failure isSending is cleared and no close is posted, so the screen remains
                // open showing the failure.
                syntax.reduce { state.onTask(failure) }
                syntax.reduce { state.copy(isSending = false) }
                return
            }
            is Either.Right -> Unit
        }
        if (!model.args.isEdit) {
            // Blank text, whether empty or only spaces, reports a rating-only event; otherwise a
            // rating-with-review event is sent. Both carry the rate as a Float, so 4 becomes 4.0f.
            val event: AnalyticsEvent = if (syntax.state.text.isBlank()) {
                AppOnlyMarkSend(appName, syntax.state.rate.toFloat())
            } else {
                AppMarkReviewSend(appName, syntax.state.rate.toFloat())
            }
            model.analytics.send(event)
        }
        syntax.reduce { state.copy(isSending = false) }
        syntax.postSideEffect(SendReviewNavigateBack(true))
    }
}
