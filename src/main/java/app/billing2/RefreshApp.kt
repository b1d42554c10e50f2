package app.billing2

import binding.BindingScope
import market.ruplay.store.feature.payment.inappbilling.PaymentService
import app.models.App

internal class RefreshApp(
    private val service: PaymentService,
    private val packageName: String
) {

    /**
     * The refresh must succeed before loading, so a stale app is never returned when the refresh
     * itself failed.
     */
    suspend fun run(scope: BindingScope): App {
        scope.bind(service.refreshApp.dataSource.refresh(packageName))
        val getApp = service.getApp.load(packageName)
        return scope.bind( getApp )
    }
}
