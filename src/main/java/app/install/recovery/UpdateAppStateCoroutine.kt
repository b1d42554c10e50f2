/*
 * Sets the request's install step to NoAction, then stores the request; the pending list is left
 * untouched.
 */
package app.install.recovery

import app.models.InstallStep
import flow.updateApp
import results.PendingResult

suspend fun BaseActivity.updateAppState(pendingApp: PendingResult) {
    val app = pendingApp.request
    updateAppAction.updateApp(app.packageName, step = InstallStep.NoAction)
    syncApp.store(app)
}
