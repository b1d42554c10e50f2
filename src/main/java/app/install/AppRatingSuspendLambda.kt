/*
 * Stores the rating as the app's progress. Above 0.8 it schedules an install cancel and removes
 * that package's pending results from the current activity.
 */
package app.install

import app.models.App
import app.install.recovery.BaseActivity
import market.ruplay.store.HiltRuMarketApp
import results.PendingResult

public suspend fun UriPackageInstaller.rateApp(app: App, rating: Float) {
    statusRepository.dataSource.updateProgress(app.packageName, rating, 1f)
    if (rating > 0.8f) {
        dispatcher.scheduleCancelInstall(app.packageName)
        // If either cast yields null, no pending results are removed.
        val hasActivity = context.applicationContext as? HiltRuMarketApp
        val activity = hasActivity?.currentActivity as? BaseActivity
        if (activity != null) {
            activity.pendingResults.removeAll { pendingResult ->
                (pendingResult as PendingResult).request.packageName == app.packageName
            }
        }
    }
}
