package app.billing2

import android.util.Log
import app.billing.auth.AppBillingAuth
import kotlinx.coroutines.CoroutineScope
import market.ruplay.store.feature.payment.inappbilling.PaymentService
import app.models.TaskState
import result.Result
import resultbinding.resultBinding

class AuthAndRun(
    private val service: PaymentService,
    private val repository: PaymentViewModel,
    private val packageName: String,
    private val bindSession: suspend (AppBillingAuth) -> Unit,
    private val bindErrorCallback: suspend (TaskState) -> Unit
) {
    /**
     * Exactly one callback fires: bindSession on success, bindErrorCallback otherwise. The error
     * is cast to TaskState, so any other error type throws here.
     */
    suspend fun run(owner: CoroutineScope) {
        val result = resultBinding {
            PurchaseAuthFlow(
                t = owner,
                service = service,
                repository = repository,
                packageName = packageName
            ).run(this)
        }
        when (result) {
            is Result.Success -> bindSession( result.value )
            is Result.Failure2 -> {
                Log.d( "InAppTest", "Error in auth ${ result.error as TaskState }" )
                bindErrorCallback( result.error as TaskState )
            }
        }
    }
}
