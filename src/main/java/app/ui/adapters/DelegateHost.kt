package app.ui.adapters

import android.content.Context
import app.models.App
import app.result.Result
import app.result.Success
import payment2.PaymentRepository

/** Holds the application context and the payment repository for the view models it is given to. */
class DelegateHost(val context: Context, val paymentRepository: PaymentRepository) {
    /** Opens the payments SDK's screens to buy [app]; the SDK asks the repository for the store's payment token itself. */
    fun requestPlatformAuth(app: App): Result<Unit> = Success(paymentRepository.lazyService.value!!.purchaseApplication(app.id, null))
}
