/*
 * Holds the payment-success screen state and closes the screen when done. finish first hands the
 * stored result to the finish-code receiver and then asks the router to close the native screen.
 * collectPaymentState resolves the payment way and then starts a timed flow whose single emission
 * calls finish. The initial state has no invoice, brand info still to load, and the in-progress
 * message.
 */
package app.paymentsuccess

import app.R
import app.base.BaseViewModel
import app.config.WelritecConfig
import app.coroutines.CoroutineDispatchers
import app.invoice.payment.PaymentModel
import app.navigation3.WelritecRouter
import com.sdkit.welritec.paylibnative.ui.common.ScreenParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import payment.flow.FinishCodeReceiver
import welritec.selection.Analytics
import welritec.selection.PaymentWay
import welritec.selection.PaymentWayResolver

internal class PaymentSuccessViewModel(
    private val analytics: Analytics,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val model: PaymentModel,
    private val finishCodeReceiver: FinishCodeReceiver,
    private val router: WelritecRouter,
    private val config: WelritecConfig,
    private val paymentMethodProvider: PaymentWayResolver,
) : BaseViewModel<PaymentSuccessViewState>() {
    public var _message: String? = null
    public var _result: ScreenParams.ResultScreenParams? = null
    public val supportedMethods: List<PaymentWay> = listOf(PaymentWay.NEW, PaymentWay.SBOLPAY)

    override fun initialState(): PaymentSuccessViewState {
        return PaymentSuccessViewState(
            invoice = null,
            needToLoadBrandInfo = true,
            message = R.string.sdkit_welritec_native_payment_success_payment_in_progress,
            additionalMessage = null,
        )
    }

    /**
     * The result is handed over before the screen closes. _result may still be null here if
     * nothing has set it.
     */
    public fun finish() {
        finishCodeReceiver.handle(_result)
        router.closeNativeScreen()
    }

    // Closes the screen on its own after a three-second delay.
    public fun collectPaymentState() {
        paymentMethodProvider.resolve()
        collectFlow(
            flow {
                // flowOn runs this wait on the io dispatcher rather than the collecting
                // dispatcher.
                delay(3000L)
                emit(Unit)
            }.flowOn(coroutineDispatchers.io),
        ) {
            finish()
        }
    }
}
