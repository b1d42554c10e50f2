package app.update

import app.flow2.collectFlow
import app.mvi.syntax.FlowCollector

/**
 * Queries apps matching both the view model's status list and action list, with deletedAll false,
 * and pushes each emitted list through appsCollector.
 */
suspend fun FlowCollector<Any>.updatesLoader(viewModel: UpdateViewModel) {
    val flow = viewModel.getUpdates.queryByStatusAndAction(
        onlyStatuses = viewModel.upToDateStates,
        onlyActions = viewModel.activeActions,
        deletedAll = false
    )
    collectFlow(flow) { appsCollector(it) }
}
