package store.domain

import app.actions.setAction
import app.analytics.events.AppInstallClicked
import app.analytics.events.AppUpdateClicked
import app.download2.InstallAllowedChecker
import app.models.Apk
import app.models.App
import app.models.AppWithStatus
import app.models.InstallNotAllowed
import app.models.InstallStep
import app.store.data.AppDataLoader
import ipc.result.Failure2
import ipc.result.Result
import ipc.result.Success
import threading.MetricaEventSender

class ActionHandler(
    val updater: AppDataLoader,
    val sendMetricaEvent: MetricaEventSender,
    val updateAppAction: UpdateAppAction,
    val checker: InstallAllowedChecker
) {
    suspend fun handleAction(appWithStatus: AppWithStatus): Result<*> {
        val packageName: String = appWithStatus.info.packageName
        // The step is set to CopyingApk before the permission check; every failure path below
        // resets it to NoAction.
        updateAppAction.setAction(packageName, InstallStep.CopyingApk)
        if (checker.isAllowed()) {
            val app: App = appWithStatus.info
            val apk: Apk = app.latestApk
            // No installed APK means a first install, otherwise an update, for analytics.
            if (appWithStatus.installedApk == null) {
                sendMetricaEvent.send(AppInstallClicked(app.packageName, apk.versionName))
            } else {
                sendMetricaEvent.send(AppUpdateClicked(app.packageName, apk.versionName))
            }
            // On success the step is not reset here.
            return when (val result = updater.getInstaller(app)) {
                is Success -> result.value.install(app)
                is Failure2 -> {
                    val error = result.error
                    updateAppAction.setAction(app.packageName, InstallStep.NoAction)
                    Failure2(error)
                }
            }
        }
        updateAppAction.setAction(packageName, InstallStep.NoAction)
        // Reached only when installing is not allowed.
        return Failure2(InstallNotAllowed)
    }
}
