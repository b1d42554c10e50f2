package app.update

import app.models.AppWithStatus
import app.mvi.syntax.FlowCollector
import app.navigation.dispatchResult

/**
 * Prepares the app through the repository and sends the resulting action to this collector.
 */
suspend fun FlowCollector<Any>.installContinuation(viewModel: UpdateViewModel, app: AppWithStatus) {
    val action = viewModel.apkRepository.prepareApp(app)
    dispatchResult(action, this)
}
