package store.domain

import android.support.v4.media.session.b_2
import app.actions.setAction
import app.downloads.DownloadActions
import app.installer.SessionInstaller
import app.log.Logger
import app.logging.LogTree
import app.models.AppWithStatus
import app.models.InstallStep
import app.ui.actions.AppActionDependencies
import app.ui2.ErrorWrapper
import ipc.binding.ResultScope
import ipc.result.Failure2
import ipc.result.Result
import ipc.result.Success

suspend fun cancelActionCoroutine(
    actions: AppActionDependencies,
    appWithStatus: AppWithStatus,
    scope: ResultScope
) {
    val app = appWithStatus.info
    val action = appWithStatus.action

    val title = app.packageName
    val description = action
    val message = "$title cancel app action: $description"
    (actions.logger as Logger).debug(message)

    // Ordinals 1 and 2 go through the download actions, 3 and 4 abandon the install session
    when (action.ordinal) {
        1, 2 -> {
            val downloads = actions.downloads as DownloadActions
            scope.bind((downloads.cancelDownload as CancelDownload).cancel(app))
        }
        3, 4 -> {
            val helper = actions.sessionInstaller as SessionInstaller
            val result: Result<Unit> = try {
                val sessionId = appWithStatus.installSessionId
                // Without a session id there is nothing to abandon, and the result is still
                // Success.
                if (sessionId != null) {
                    // A failure to abandon is logged only; it never turns the result into a
                    // failure.
                    try {
                        val packageManager =
                            helper.context.packageManager
                        val installer =
                            packageManager.packageInstaller
                        // The stored id is narrowed to Int because the package installer takes an
                        // int session id.
                        installer.abandonSession(sessionId.toInt())
                    } catch (e: Exception) {
                        LogTree.error()
                    }
                }
                Success(Unit)
            } catch (e: Exception) {
                b_2.K(e)
                Failure2(ErrorWrapper.map(e))
            }
            scope.bind(result)
        }
        else -> Unit
    }

    // Every action, including ones with no cancel branch, ends with the step reset and the stored
    // state cleared.
    val updateAppAction = actions.updateAppAction as UpdateAppAction
    scope.bind(updateAppAction.setAction(app.packageName, InstallStep.NoAction))

    val clearAppState = actions.clearAppState as ClearAppState
    clearAppState.source.store.update(app.packageName, null, null)
}
