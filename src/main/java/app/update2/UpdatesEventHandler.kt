package app.update2

import app.models.AppWithStatus
import app.navigation.collectSafely

internal class UpdatesEventHandler(
    private val viewModel: UpdateViewModel,
    private val kind: Int,
) : (AppWithStatus) -> Unit {

    override fun invoke(app: AppWithStatus) {
        // Kinds 0 and 1 prepare the app; every other value, including unknown ones, starts an
        // install.
        when (kind) {
            0, 1 -> collectSafely(viewModel) { updatesRefresh(viewModel, app) }

            else -> collectSafely(viewModel) { updatesLoad(viewModel, app) }
        }
    }
}
