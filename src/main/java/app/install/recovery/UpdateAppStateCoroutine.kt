package app.install.recovery

import app.models.InstallStep
import flow.updateApp
import pending.PendingApp

suspend fun BaseActivity.updateAppState(pendingApp: PendingApp) {
    val app = pendingApp.app
    // Install step is reset before the app is synced.
    updateAppAction.updateApp(app.packageName, step = InstallStep.NoAction)
    syncApp(app)
}
