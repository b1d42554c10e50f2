/*
 * Runs the container's start-up work inside coroutineScope, so invoke stays suspended until every
 * coroutine launched there, the status collector included, has finished.
 */
package app.home.viewmodel

import kotlinx.coroutines.coroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ObserveStatesLambda(
    private val viewModel: HomeViewModel,
) : suspend (SimpleSyntax<MainScreenState, Any>) -> Unit {

    override suspend operator fun invoke(syntax: SimpleSyntax<MainScreenState, Any>) {
        coroutineScope { CollectShowcasesLambda(syntax, viewModel)(this) }
    }
}
