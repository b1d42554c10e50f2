package app.home.viewmodel

import app.effects.handleOutcome
import app.mvi.syntax.IntentSyntax
import app.result.dsl.outcome
import kotlinx.coroutines.CoroutineScope

internal class CollectShowcasesLambda(
    private val syntax: IntentSyntax,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Any failure bound inside LoadShowcasesLambda ends up in result instead of being thrown.
        val result = outcome(LoadShowcasesLambda(viewModel, scope, syntax))
        // Both success and failure go through handleOutcome, so errors reach the UI through
        // syntax.
        handleOutcome(result, syntax)
    }
}
