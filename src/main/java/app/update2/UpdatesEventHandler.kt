/*
 * Maps each app event to an Orbit intent on the view model: kinds 0 and 1 prepare the app, and any
 * other kind installs it.
 */
package app.update2

import app.models.AppWithStatus
import market.ruplay.store.views.installs.updates.UpdatesViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal class UpdatesEventHandler(
    private val viewModel: UpdatesViewModel,
    private val kind: Int,
) : (AppWithStatus) -> Unit {

    override fun invoke(app: AppWithStatus) {
        // Kind is fixed at construction, so one handler always runs the same action for every app.
        when (kind) {
            0, 1 -> viewModel.intent { updatesRefresh(viewModel, app) }

            else -> viewModel.intent { updatesLoad(viewModel, app) }
        }
    }
}
