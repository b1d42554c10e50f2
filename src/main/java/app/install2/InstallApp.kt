package app.install2

import app.coroutine.state.CoroutineScope
import app.models.AppWithStatus
import app.models.InstallState
import app.models.InstallStep
import app.models.Unspecified
import flow.updateApp
import kotlinx.coroutines.flow.firstOrNull

class InstallApp(
    private val useCases: InstallUseCases,
    private val request: AppWithStatus
) {
    suspend operator fun invoke(emitter: CoroutineScope) {
        val app = request.info
        // Status is synced before it is read back, so the check below sees fresh state.
        val syncResult = useCases.syncAppStatus.perform(app)
        emitter.emit(syncResult)
        val getAppResult = useCases.getAppWithStatus.perform(app.packageName)
        val getAppFlow = emitter.emit(getAppResult)
        // Stop when the app is no longer available
        val latest = getAppFlow.firstOrNull() ?: emitter.raise(Unspecified)
        val updateResult = useCases.installer.updateApp(latest.info.packageName, InstallStep.PendingDownload)
        emitter.emit(updateResult)
        val status = latest.status
        // The status must say ready and the APK file must also pass the check.
        val isApkReadyToInstall =
            (status == InstallState.ReadyToInstall || status == InstallState.ReadyToUpdate) &&
                useCases.isApkReadyToInstall(app.latestApk)
        if (isApkReadyToInstall) {
            val installAppActionFlow = useCases.installAppAction.perform(request)
            emitter.emit(installAppActionFlow)
            // When the APK is ready, it is installed directly and the action handler is skipped.
            return
        }
        val actionHandlerResult = useCases.actionHandler.l(request)
        emitter.emit(actionHandlerResult)
    }
}
