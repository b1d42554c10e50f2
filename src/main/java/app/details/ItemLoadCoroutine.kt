package app.details

import app.flow2.awaitBody
import app.intent.StreamWrapper
import app.models.ContentRequest
import app.navigation2.SuccessResult
import app.reviews.ReviewItem
import app.stream.emitStreamEvent

/**
 * Stops early with a distinct StateUpdate code when configuration is invalid (1) or the profile is
 * missing or inactive (2); otherwise it acts only when the reviews state holds a successful list
 * containing the requested review.
 */
suspend fun AppDetailsViewModel.loadItem(
    request: ContentRequest,
    stateProvider: StreamWrapper<Any>,
) {
    val isConfigured = configValidator.validate()

    if (!isConfigured) {
        navigateToView()
        emitStreamEvent(stateProvider, StateUpdate(1))
        return
    }

    val buildInfo = responseParser.fetchDeviceInfo()

    val profile = buildInfo.awaitBody()
    if (profile == null || !profile.isActive) {
        navigateToView()
        emitStreamEvent(stateProvider, StateUpdate(2))
        return
    }

    val success = (stateProvider.state as AppDetailsState).reviews as? SuccessResult<*> ?: return
    @Suppress("UNCHECKED_CAST")
    val reviews = success.data as List<ReviewItem>? ?: return

    val review = reviews.find { it.id == request.reviewId } ?: return

    // Same reaction only undoes it, no reaction only submits, and a different reaction first
    // undoes the old one and then submits the new one.
    when (review.reaction) {
        null -> {
            submitWhenResponse(stateProvider, request)
        }

        request.reactionType -> {
            processOnDemandResponse(stateProvider, review)
        }

        else -> {
            processOnDemandResponse(stateProvider, review)
            submitWhenResponse(stateProvider, request)
        }
    }
}
