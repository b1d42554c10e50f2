package app.home.viewmodel

import app.mvi.syntax.IntentSyntax
import kotlinx.coroutines.coroutineScope

internal class ObserveStatesLambda(
    private val viewModel: HomeViewModel,
) : suspend (IntentSyntax) -> Unit {

    override suspend operator fun invoke(syntax: IntentSyntax) {
        // Waits for every child launched in the scope, including the status collector, so this
        // call does not return while that collector is active.
        coroutineScope(CollectShowcasesLambda(syntax, viewModel))
    }
}
