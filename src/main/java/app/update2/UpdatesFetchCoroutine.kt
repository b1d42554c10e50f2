/*
 * Passes this intent's Orbit syntax to the view model, which collects updates into the state.
 */
package app.update2

import market.ruplay.store.views.installs.updates.UpdatesViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<UpdatesState, Any>.updatesFetch(
    viewModel: UpdatesViewModel,
) {
    viewModel.collectUpdates(this)
}
