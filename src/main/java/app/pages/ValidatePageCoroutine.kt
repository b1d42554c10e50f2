package app.pages

import Fc.m
import J2.K
import app.home.viewmodel.MainScreenSelectors
import app.models.ReviewReaction
import app.reactions.ReactionEntry

internal suspend fun PageViewModel.validatePageCoroutine(
    pageFlow: Of.b_2,
    pageEntry: ReactionEntry,
    pageSpec: ReviewReaction
) {
    // Order matters: the configuration check runs before any profile lookup, and each failure
    // refreshes state before emitting its selector code.
    if (!pageApi.isConfigured()) {
        pageState.refresh()
        pageFlow.K(MainScreenSelectors(20))
        return
    }

    // The first profile emitted must have a verified e-mail
    val authResult = pageLoader.buildInfo().m()
    // A missing profile and an unverified one are treated alike, since null is not true.
    if (authResult?.hasVerifiedEmail != true) {
        pageState.refresh()
        pageFlow.K(MainScreenSelectors(21))
        return
    }

    // No stored reaction type: only add the new one
    val schedDate = pageEntry.reactionType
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
