package app.home.viewmodel

import app.models.AppWithStatus
import app.result.Success
import binding.handleResult
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import store.domain.updateStatusCoroutine

/**
 * Runs once per status emission of the observed app, so each update is reduced into the screen
 * state.
 */
internal class PrepareItemLambda(
    private val syntax: SimpleSyntax<MainScreenState, Any>,
    private val viewModel: HomeViewModel,
) : suspend (AppWithStatus) -> Unit {

    override suspend operator fun invoke(app: AppWithStatus) {
        // The self-update offer is asked again on a change of the own app's status only, so a
        // dismissed dialog stays dismissed while the same status is re-emitted; updateStatusCoroutine
        // leaves out a skipped version, and a failed check offers nothing.
        val changed = syntax.state.ownAppWithStatus?.status != app.status
        val offered = if (changed) (handleResult { updateStatusCoroutine(viewModel, this) } as? Success)?.data == true else null
        syntax.reduce { state.copy(ownAppWithStatus = app, hasSelfUpdate = offered ?: state.hasSelfUpdate) }
    }
}
