package app.billing2

import android.util.Log
import app.billing.auth.AppBillingAuth
import ipc.IOnResultStringListener
import market.ruplay.store.feature.payment.inappbilling.PaymentService
import app.models.TaskState
import result.Result

internal class ConfirmPurchase(
    private val service: PaymentService,
    private val purchaseId: String,
    private val listener: IOnResultStringListener?,
    private val repository: PaymentViewModel
) {
    /**
     * Reports the outcome only through the optional listener; with a null listener the result is
     * silently dropped.
     */
    suspend fun run(owner: AppBillingAuth) {
        Log.d("InAppTest", "Enter confirm purchase")
        val result = service.purchasesRepository.dataSource.getPurchase(purchaseId, owner)
        when (result) {
            is Result.Success -> {
                Log.d("InAppTest", "Confirm purchase success")
                listener?.onSuccess()
            }
            is Result.Failure2 -> {
                Log.d("InAppTest", "Confirm purchase failure ${result.error as TaskState}")
                // The error is cast to TaskState before conversion, so a different error type
                // throws instead of reaching the listener.
                listener?.onFailure(repository.toFailure(result.error as TaskState))
            }
        }
    }
}
