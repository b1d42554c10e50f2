package app.billing2

import android.util.Log
import app.billing.auth.AppBillingAuth
import ipc.IOnResultStringListener
import market.ruplay.store.feature.payment.inappbilling.PaymentService
import app.models.TaskState
import result.Result

internal class ConsumePurchase(
    private val productCode: String,
    private val service: PaymentService,
    private val listener: IOnResultStringListener?,
    private val repository: PaymentViewModel
) {
    /**
     * Consumes by product code under the given auth, and the listener gets either onSuccess or
     * onFailure, never both.
     */
    suspend fun run(owner: AppBillingAuth) {
        Log.d("InAppTest", "Enter consumePurchase $productCode")
        val result = service.purchasesRepository.dataSource.consumePurchase(productCode, owner)
        when (result) {
            is Result.Success -> listener?.onSuccess()
            is Result.Failure2 -> listener?.onFailure(repository.toFailure(result.error as TaskState))
        }
    }
}
