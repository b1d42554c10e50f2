/*
 * Runs the own-app status load inside handleResult and hands its outcome to emitEffect; the
 * caller's coroutine scope is passed on so the load's status collector keeps running after this
 * call returns.
 */
package app.home.viewmodel

import app.navigation.emitEffect
import binding.handleResult
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class CollectShowcasesLambda(
    private val syntax: SimpleSyntax<MainScreenState, Any>,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = handleResult { LoadShowcasesLambda(viewModel, scope, syntax)(this) }
        // A failure reaches the UI through the state.
        emitEffect(result, syntax)
    }
}
