package app.pages

import app.navigation.emitEffect
import binding.handleResult
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Runs savePageCoroutine inside handleResult and hands its outcome to emitEffect on the same pageFlow.
 */
internal suspend fun PageViewModel.LoadPageCoroutine(pageFlow: SimpleSyntax<AllReviewsState, Any>) =
    emitEffect(handleResult {
        savePageCoroutine(this, pageFlow)
    }, pageFlow)
