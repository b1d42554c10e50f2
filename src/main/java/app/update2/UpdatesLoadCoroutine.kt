package app.update2

import app.models.AppWithStatus
import app.navigation.dispatchResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each result of installing the app into this collector through dispatchResult.
 */
internal suspend fun FlowCollector<Task>.updatesLoad(
    viewModel: UpdateViewModel,
    app: AppWithStatus,
) {
    val flow = viewModel.tracker.installApp(app)
    dispatchResult(flow, this)
}
