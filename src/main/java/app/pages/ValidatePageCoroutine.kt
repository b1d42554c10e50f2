package app.pages

import app.home.viewmodel.MainScreenSelectors
import app.models.Review
import app.models.ReviewReaction
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun PageViewModel.validatePageCoroutine(
    pageFlow: SimpleSyntax<AllReviewsState, Any>,
    pageEntry: Review,
    pageSpec: ReviewReaction
) {
    // Order matters: the configuration check runs before any profile lookup, and each failure
    // refreshes state before emitting its selector code.
    if (!pageApi.isConfigured()) {
        pageState.refresh()
        pageFlow.reduce { MainScreenSelectors(20)(this) }
        return
    }

    // The first profile emitted must have a verified e-mail
    val authResult = pageLoader.buildInfo().first()
    if (!authResult.hasVerifiedEmail) {
        pageState.refresh()
        pageFlow.reduce { MainScreenSelectors(21)(this) }
        return
    }

    // No stored reaction type: only add the new one
    val schedDate = pageEntry.userReaction
    if (schedDate == null) {
        refreshPage(pageFlow, pageSpec)
        return
    }

    // Same reaction type as before: only remove the stored one
    val currentData = pageSpec.reactionType
    if (schedDate == currentData) {
        savePage(pageFlow, pageEntry)
        return
    }

    // Different reaction type: remove the stored one, then add the new one
    savePage(pageFlow, pageEntry)
    refreshPage(pageFlow, pageSpec)
}
