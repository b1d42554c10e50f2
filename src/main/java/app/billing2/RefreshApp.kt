package app.billing2

import app.models.TaskState
import arrow.core.raise.Raise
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
    suspend fun run(scope: Raise<TaskState>): App {
        with(scope) { service.refreshApp.dataSource.refresh(packageName).bind() }
        val getApp = service.getApp.load(packageName)
        return with(scope) { getApp.bind() }
    }
}
