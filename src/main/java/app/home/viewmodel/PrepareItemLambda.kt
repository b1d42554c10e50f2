package app.home.viewmodel

import app.models.AppWithStatus
import app.models.InstallState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Runs once per status emission of the observed app, so each update is reduced into the screen
 * state.
 */
internal class PrepareItemLambda(
    private val syntax: SimpleSyntax<MainScreenState, Any>,
) : suspend (AppWithStatus) -> Unit {

    override suspend operator fun invoke(app: AppWithStatus) {
        // The self-update flag follows a change of the own app's status only, so a dismissed
        // dialog stays dismissed while the same status is re-emitted.
        syntax.reduce {
            val changed = state.ownAppWithStatus?.status != app.status
            state.copy(ownAppWithStatus = app, hasSelfUpdate = if (changed) app.status == InstallState.HasUpdate else state.hasSelfUpdate)
        }
    }
}
