/*
 * Handles the first pending result as processPendingApps does, then reports it twice: an
 * AppUpdated or AppInstalled analytics event with package and version name, and an AppEvent
 * holding a numeric type, the request id and the current time.
 */
package app.install.recovery

import app.analytics.events.AppInstalled
import app.analytics.events.AppUpdated
import app.models.AppEvent
import app.models.InstallStep
import flow.updateApp
import results.PendingResult

suspend fun BaseActivity.syncNextApp() {
    val pendingApp = pendingResults.firstOrNull() as PendingResult? ?: run {
        launchFallbackFlow()
        return
    }
    // Removing it first means a later call takes the next result even if store throws.
    pendingResults.remove(pendingApp)
    syncApp.store(pendingApp.request)
    updateAppAction.updateApp(pendingApp.request.packageName, step = InstallStep.NoAction)
    // isUpdate alone picks the type for both reports, so the two always agree.
    val analyticsEvent = if (pendingApp.isUpdate) {
        AppUpdated(
            packageName = pendingApp.request.packageName,
            versionName = pendingApp.request.latestApk.versionName,
        )
    } else {
        AppInstalled(
            packageName = pendingApp.request.packageName,
            versionName = pendingApp.request.latestApk.versionName,
        )
    }
    sendMetricaEvent.send(analyticsEvent)

    // Event type 2 marks an update, 1 an install
    val metricsEvent = if (pendingApp.isUpdate) {
        AppEvent(2, pendingApp.request.id, System.currentTimeMillis())
    } else {
        AppEvent(1, pendingApp.request.id, System.currentTimeMillis())
    }

    sendMetricaStatisticsEvent.fetchContent(metricsEvent)
}
