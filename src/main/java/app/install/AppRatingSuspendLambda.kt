package app.install

import app.models.App
import app.install.recovery.BaseActivity
import app.util.HasCurrentActivity
import market.ruplay.store.HiltRuMarketApp

public suspend fun UriPackageInstaller.rateApp(app: App, rating: Float) {
    statusRepository.dataSource.updateStatus(app.packageName, rating, 1f)
    // Only ratings above 0.8 cancel the scheduled install and drop matching pending results.
    if (rating > 0.8f) {
        dispatcher.scheduleCancelInstall(app.packageName)
        val hasActivity = context.applicationContext as? HasCurrentActivity
        val activity = hasActivity?.currentActivity as? BaseActivity
        if (activity != null) {
            // Skipped when the application cannot expose a current BaseActivity.
            activity.pendingResults.removeAll { pendingResult ->
                pendingResult.app.packageName == app.packageName
            }
        }
    }
}
