package app.pages

import a.v
import app.results.dispatchResult

/**
 * Runs savePageCoroutine inside v and hands its outcome to dispatchResult on the same pageFlow.
 */
internal suspend fun PageViewModel.LoadPageCoroutine(pageFlow: Of.b_2) =
    v {
        savePageCoroutine(this, pageFlow)
    }.dispatchResult(pageFlow)
