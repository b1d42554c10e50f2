/*
 * Runs the purchase authorization flow inside an Arrow either block and sends the outcome to one
 * of two suspending callbacks. A built AppBillingAuth goes to bindSession, while a raised
 * TaskState is logged and then goes to bindErrorCallback. The owner scope is passed through so the
 * flow can start its concurrent steps there.
 */
package app.billing2

import android.util.Log
import app.billing.auth.AppBillingAuth
import kotlinx.coroutines.CoroutineScope
import market.ruplay.store.feature.payment.inappbilling.PaymentService
import app.models.TaskState
import arrow.core.Either
import arrow.core.raise.either

class AuthAndRun(
    private val service: PaymentService,
    private val repository: BillingStub,
    private val packageName: String,
    private val bindSession: suspend (AppBillingAuth) -> Unit,
    private val bindErrorCallback: suspend (TaskState) -> Unit
) {
    suspend fun run(owner: CoroutineScope) {
        // A TaskState raised anywhere in the flow ends the block early and comes back as Left.
        val result = either<TaskState, AppBillingAuth> {
            PurchaseAuthFlow(
                t = owner,
                service = service,
                repository = repository,
                packageName = packageName
            ).run(this)
        }
        when (result) {
            is Either.Right -> bindSession( result.value )
            is Either.Left -> {
                Log.d( "InAppTest", "Error in auth ${ result.value as TaskState }" )
                bindErrorCallback( result.value as TaskState )
            }
        }
    }
}
