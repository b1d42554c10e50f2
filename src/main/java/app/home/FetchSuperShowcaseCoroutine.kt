/*
 * Asks the view model's install use cases to install the given app. It then passes the result,
 * with the Orbit collector, to emitEffect.
 */
package app.home

import app.navigation2.PushCommand
import app.models.AppWithStatus
import app.navigation.emitEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class FetchSuperShowcaseCoroutine(private val viewModel: HomeViewModel, private val showcase: AppWithStatus) {
    suspend operator fun invoke(collector: SimpleSyntax<CompilationDetailsState, PushCommand>) {
        val result = viewModel.installUseCases.installApp(showcase)
        emitEffect(result, collector)
    }
}
