package app.install.recovery

import J5.e_2
import app.analytics.events.AppInstalled
import app.analytics.events.AppUpdated
import app.models.AppEvent
import app.models.InstallStep
import flow.updateApp

/**
 * Handles one pending app per call; with none left, the fallback flow runs instead.
 */
suspend fun BaseActivity.syncNextApp() {
    val pendingApp = pendingResults.firstOrNull() ?: run {
        launchFallbackFlow()
        return
    }
    // Removed before syncing so a failure later in this call does not leave the app queued.
    pendingResults.remove(pendingApp)
    syncApp(pendingApp.app)
    updateAppAction.updateApp(pendingApp.app.packageName, step = InstallStep.NoAction)
    // Analytics and the saved statistics event both branch on isUpdate, so the two records always
    // agree on update versus install.
    val analyticsEvent = if (pendingApp.isUpdate) {
        AppUpdated(
            packageName = pendingApp.app.packageName,
            versionName = pendingApp.app.latestApk.versionName,
        )
    } else {
        AppInstalled(
            packageName = pendingApp.app.packageName,
            versionName = pendingApp.app.latestApk.versionName,
        )
    }
    // The analytics event is sent before the statistics event is saved.
    sendMetricaEvent.send(analyticsEvent)

    // Event type 2 marks an update, 1 an install
    val metricsEvent = if (pendingApp.isUpdate) {
        AppEvent(
            type = 2,
            appId = pendingApp.app.id,
            appSize = pendingApp.app.latestApk.size,
        )
    } else {
        AppEvent(
            type = 1,
            appId = pendingApp.app.id,
            appSize = pendingApp.app.latestApk.size,
        )
    }

    e_2.l(arrayOf<Any>())
    sendMetricaStatisticsEvent.saveAppEvent(metricsEvent)
}
