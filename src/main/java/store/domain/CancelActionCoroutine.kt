/*
 * Cancels an app's current download or install action, then sets its step to NoAction and clears
 * its progress. The action's ordinal picks the work: a download cancel, abandoning the
 * PackageInstaller session, or nothing.
 */
package store.domain

import app.install2.InstallUseCases
import app.models.AppWithStatus
import app.models.InstallStep
import app.result.Failure
import app.result.Result
import app.result.Success
import app.ui6.PaymentMethodState
import binding.ResultScope
import errors.ErrorMapper
import flow.updateApp
import timber.log.Timber

suspend fun cancelActionCoroutine(
    actions: InstallUseCases,
    appWithStatus: AppWithStatus,
    scope: ResultScope
) {
    val app = appWithStatus.info
    val action = appWithStatus.action

    val title = app.packageName
    val description = action
    val message = "$title cancel app action: $description"
    Timber.d(message)

    // Ordinals 1 and 2 go through the download actions, 3 and 4 abandon the install session
    when (action.ordinal) {
        // Cancelling the download needs only the dispatcher's context and the app.
        1, 2 -> {
            PaymentMethodState.cancelDownload(actions.dispatcher.context, app)
        }
        3, 4 -> {
            val helper = actions.dispatcher
            val result: Result<Unit> = try {
                val sessionId = appWithStatus.installSessionId
                // With no session id there is nothing to abandon, and the result is still Success.
                if (sessionId != null) {
                    try {
                        val packageManager =
                            helper.context.packageManager
                        val installer =
                            packageManager.packageInstaller
                        // abandonSession takes an Int, so the stored session id is converted with
                        // toInt().
                        installer.abandonSession(sessionId.toInt())
                    } catch (e: Exception) {
                        // This exception is only logged, so a failed abandon still leaves the
                        // result Success.
                        Timber.e(e)
                    }
                }
                Success(Unit)
            } catch (e: Exception) {
                Timber.e(e)
                Failure(ErrorMapper.toFailure(e))
            }
            scope.bind(result)
        }
        else -> Unit
    }

    val updateAppAction = actions.installer
    // The step is reset for every ordinal, including those the when passes over.
    scope.bind(updateAppAction.updateApp(app.packageName, InstallStep.NoAction))

    // Both progress values are set to null after the step reset, so the app shows no leftover
    // progress.
    updateAppAction.repo.dataSource.updateProgress(app.packageName, null, null)
}
