/*
 * Confirms one purchase by fetching it by id with the given credentials, then reports to the
 * optional IPC sink: onEmpty on success, or onFailure with the repository-mapped TaskState. With a
 * null listener the outcome is only logged.
 */
package app.billing2

import android.util.Log
import app.billing.auth.AppBillingAuth
import billing.ipc.PurchaseSink
import market.ruplay.store.feature.payment.inappbilling.PaymentService
import app.models.TaskState
import arrow.core.Either

internal class ConfirmPurchase(
    private val service: PaymentService,
    private val purchaseId: String,
    private val listener: PurchaseSink?,
    private val repository: BillingStub
) {
    suspend fun run(owner: AppBillingAuth) {
        Log.d("InAppTest", "Enter confirm purchase")
        // The fetched purchase is not passed on; only whether the call succeeded matters.
        val result = service.purchasesRepository.dataSource.getPurchase(purchaseId, owner)
        when (result) {
            is Either.Right -> {
                Log.d("InAppTest", "Confirm purchase success")
                listener?.onEmpty()
            }
            is Either.Left -> {
                Log.d("InAppTest", "Confirm purchase failure ${result.value as TaskState}")
                listener?.onFailure(repository.toFailure(result.value as TaskState))
            }
        }
    }
}
