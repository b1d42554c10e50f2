/*
 * Runs a user's install or update request for one app through its install steps. The step is set
 * to CopyingApk first. If the download helper refuses, the step goes back to NoAction and
 * InstallNotAllowed is returned. Otherwise an analytics event is sent, then the installer runs;
 * only its Failure result also resets the step.
 */
package store.domain

import app.analytics.events.AppInstallClicked
import app.analytics.events.AppUpdateClicked
import app.download2.DownloadHelper
import app.models.Apk
import app.models.App
import app.models.AppWithStatus
import app.models.InstallNotAllowed
import app.models.InstallStep
import app.result.Failure
import app.result.Result
import flow.updateApp
import installer.AppInstaller
import metrica.MetricaEventSender

class ActionHandler(
    val updater: AppInstaller,
    val sendMetricaEvent: MetricaEventSender,
    val updateAppAction: UpdateAppAction,
    val checker: DownloadHelper
) {
    suspend fun handleAction(appWithStatus: AppWithStatus): Result<*> {
        val packageName: String = appWithStatus.info.packageName
        // The step is set before the permission check, so each failing exit below has to put it
        // back to NoAction itself.
        updateAppAction.updateApp(packageName, InstallStep.CopyingApk)
        if (checker.isAllowed()) {
            val app: App = appWithStatus.info
            val apk: Apk = app.latestApk
            // No installed APK means a fresh install; any installed APK counts as an update.
            if (appWithStatus.installedApk == null) {
                sendMetricaEvent.send(AppInstallClicked(app.packageName, apk.versionName))
            } else {
                sendMetricaEvent.send(AppUpdateClicked(app.packageName, apk.versionName))
            }
            // A non-Failure result is returned unchanged, and the step this method set stays in
            // place.
            return when (val result = updater.install(app)) {
                is Failure -> {
                    updateAppAction.updateApp(app.packageName, InstallStep.NoAction)
                    result
                }
                else -> result
            }
        }
        updateAppAction.updateApp(packageName, InstallStep.NoAction)
        return Failure(InstallNotAllowed)
    }
}
