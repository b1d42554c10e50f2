/*
 * Removes the first pending result, stores its request and sets its app's install step to
 * NoAction; an empty list runs launchFallbackFlow instead.
 */
package app.install.recovery

import app.models.InstallStep
import flow.updateApp
import results.PendingResult

suspend fun BaseActivity.processPendingApps() {
    val pendingApp = pendingResults.firstOrNull() as PendingResult? ?: run {
        launchFallbackFlow()
        return
    }
    pendingResults.remove(pendingApp)
    syncApp.store(pendingApp.request)
    updateAppAction.updateApp(pendingApp.request.packageName, step = InstallStep.NoAction)
}
