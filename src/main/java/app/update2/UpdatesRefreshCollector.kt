package app.update2

import app.models.AppWithStatus
import app.navigation.dispatchResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each result of preparing the app into this collector through dispatchResult.
 */
internal suspend fun FlowCollector<Task>.updatesRefresh(
    viewModel: UpdateViewModel,
    app: AppWithStatus,
) {
    val flow = viewModel.tracker.prepareApp(app)
    dispatchResult(flow, this)
}
