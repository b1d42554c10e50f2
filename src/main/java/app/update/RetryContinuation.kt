package app.update

import app.models.AppWithStatus
import app.mvi.syntax.FlowCollector
import app.navigation.dispatchResult

/**
 * Installs the app through the repository and sends the resulting action to this collector.
 */
suspend fun FlowCollector<Any>.retryContinuation(viewModel: UpdateViewModel, app: AppWithStatus) {
    val action = viewModel.apkRepository.installApp(app)
    dispatchResult(action, this)
}
