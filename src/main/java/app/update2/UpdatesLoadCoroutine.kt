/*
 * Orbit intent body for installing one app through the view model's install use cases.
 */
package app.update2

import app.models.AppWithStatus
import app.result.Failure
import market.ruplay.store.views.installs.updates.UpdatesViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Installs the app; a failure goes into the state.
 */
internal suspend fun SimpleSyntax<UpdatesState, Any>.updatesLoad(
    viewModel: UpdatesViewModel,
    app: AppWithStatus,
) {
    val result = viewModel.installUseCases.installApp(app)
    // A successful result leaves the state untouched; onTask also clears the loading and swipe
    // flags on failure.
    if (result is Failure) reduce { state.onTask(result.error) }
}
