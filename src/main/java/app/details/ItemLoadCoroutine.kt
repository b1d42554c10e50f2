package app.details

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax as StreamWrapper
import org.orbitmvi.orbit.syntax.simple.reduce
import app.models.Review
import app.models.ReviewReaction as ContentRequest
import app.navigation2.NavCommand
import app.navigation2.SuccessResult
import kotlinx.coroutines.flow.firstOrNull

/**
 * Stops early with the sign-in prompt when configuration is invalid or the e-mail prompt when the
 * profile is missing or unverified; otherwise it acts only when the reviews state holds a successful list
 * containing the requested review.
 */
suspend fun AppDetailsViewModel.loadItem(
    request: ContentRequest,
    stateProvider: StreamWrapper<AppDetailsScreenState, NavCommand>,
) {
    val isConfigured = configCheck.isConfigured()

    if (!isConfigured) {
        loadApp()
        stateProvider.reduce { state.copy(showLoginRequiredDialogForReviews = true) }
        return
    }

    val buildInfo = getAppRating.buildInfo()

    val profile = buildInfo.firstOrNull()
    if (profile == null || !profile.hasVerifiedEmail) {
        loadApp()
        stateProvider.reduce { state.copy(showEmailRequiredDialogForReviews = true) }
        return
    }

    val success = stateProvider.state.appReviews as? SuccessResult ?: return
    @Suppress("UNCHECKED_CAST")
    val reviews = success.data as List<Review>? ?: return

    val review = reviews.find { it.id == request.reviewId } ?: return

    // Same reaction only undoes it, no reaction only submits, and a different reaction first
    // undoes the old one and then submits the new one.
    when (review.userReaction) {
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
