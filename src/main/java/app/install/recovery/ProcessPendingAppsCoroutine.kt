package app.install.recovery

import app.models.InstallStep
import flow.updateApp

suspend fun BaseActivity.processPendingApps() {
    // An empty queue starts the fallback flow and returns.
    val pendingApp = pendingResults.firstOrNull() ?: run {
        launchFallbackFlow()
        return
    }
    // Dequeued first so the same app is not handled twice.
    pendingResults.remove(pendingApp)
    syncApp(pendingApp.app)
    updateAppAction.updateApp(pendingApp.app.packageName, step = InstallStep.NoAction)
}
