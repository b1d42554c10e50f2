/*
 * Installs one app as a chain of steps, passing each step's result to emitter.bind, whose returned
 * value feeds the next step. It syncs the app's status, reads the app again and marks it as
 * pending download. It then runs the install action, or otherwise hands the app to the action
 * handler.
 */
package app.install2

import binding.ResultScope
import app.models.AppWithStatus
import app.models.InstallState
import app.models.InstallStep
import app.models.Unspecified
import flow.updateApp
import app.result.Failure
import kotlinx.coroutines.flow.firstOrNull

class InstallApp(
    private val useCases: InstallUseCases,
    private val request: AppWithStatus
) {
    suspend operator fun invoke(emitter: ResultScope) {
        val app = request.info
        val syncResult = useCases.syncAppStatus.store(app)
        emitter.bind(syncResult)
        val getAppResult = useCases.getAppWithStatus.perform(app.packageName)
        val getAppFlow = emitter.bind(getAppResult)
        // Stop when the app is no longer available
        val latest = getAppFlow.firstOrNull() ?: emitter.bind(Failure(Unspecified.INSTANCE))
        val updateResult = useCases.installer.updateApp(latest.info.packageName, InstallStep.PendingDownload)
        emitter.bind(updateResult)
        val status = latest.status
        // The status comes from the freshly read app, but the APK that is checked is the one on
        // the original request. A ready status with an APK that is not ready still falls through
        // to the action handler.
        val isApkReadyToInstall =
            (status == InstallState.ReadyToInstall || status == InstallState.ReadyToUpdate) &&
                useCases.isApkReadyToInstall(app.latestApk)
        if (isApkReadyToInstall) {
            val installAppActionFlow = useCases.installAppAction.handleAction(request)
            emitter.bind(installAppActionFlow)
            return
        }
        val actionHandlerResult = useCases.actionHandler.install(request.info)
        emitter.bind(actionHandlerResult)
    }
}
