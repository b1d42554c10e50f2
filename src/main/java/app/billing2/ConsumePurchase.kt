/*
 * Consumes a purchase by product code with the given credentials and signals the optional sink:
 * onEmpty on success, or onFailure with the repository-mapped TaskState. Unlike ConfirmPurchase,
 * it logs only on entry.
 */
package app.billing2

import android.util.Log
import app.billing.auth.AppBillingAuth
import billing.ipc.PurchaseSink
import market.ruplay.store.feature.payment.inappbilling.PaymentService
import app.models.TaskState
import arrow.core.Either

internal class ConsumePurchase(
    private val productCode: String,
    private val service: PaymentService,
    private val listener: PurchaseSink?,
    private val repository: BillingStub
) {
    suspend fun run(owner: AppBillingAuth) {
        Log.d("InAppTest", "Enter consumePurchase $productCode")
        val result = service.purchasesRepository.dataSource.consumePurchase(productCode, owner)
        when (result) {
            is Either.Right -> listener?.onEmpty()
            is Either.Left -> listener?.onFailure(repository.toFailure(result.value as TaskState))
        }
    }
}
