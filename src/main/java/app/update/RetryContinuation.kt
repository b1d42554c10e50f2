package app.update

import app.models.AppWithStatus
import app.result.Failure
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Installs the app through the repository; a failure goes into the state.
 */
suspend fun SimpleSyntax<InstalledState, Any>.retryContinuation(viewModel: UpdateViewModel, app: AppWithStatus) {
    val action = viewModel.apkRepository.installApp(app)
    if (action is Failure) reduce { state.onTask(action.error) }
}
