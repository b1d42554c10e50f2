/*
 * Refreshes the stored app record for a package and then reads it back. It raises the TaskState of
 * whichever step fails first, so a failed refresh skips the read.
 */
package app.billing2

import app.models.TaskState
import app.result.Failure
import app.result.Result
import app.result.Success
import arrow.core.raise.Raise
import market.ruplay.store.feature.payment.inappbilling.PaymentService
import app.models.App

internal class RefreshApp(
    private val service: PaymentService,
    private val packageName: String
) {

    suspend fun run(scope: Raise<TaskState>): App {
        // Only a failure matters here; the refresh's value is unused.
        scope.bind(service.refreshApp.repository.refreshApp(packageName))
        val getApp = service.getApp.fetch(packageName)
        return scope.bind(getApp)
    }
}

/** The store's [Result] taken in a billing call: its value, or its failure raised. */
private fun <T> Raise<TaskState>.bind(result: Result<T>): T = when (result) {
    is Success -> result.data
    is Failure -> raise(result.error)
}
