package app.coroutine.state2

import app.invoice.payment.PaymentModel
import resources.ResourceProvider as PaymentMethodSelector
import logging.LoggerFactory
import payment.flow.WelritecStateManager
import paydeeplink.PayDeeplinkFactory
import com.sdkit.welritec.paylibnative.api.DeeplinkLauncher
import android.content.ActivityNotFoundException
import android.net.Uri
import app.errors.UnknownError
import app.payment.state.ConfirmPaymentResult
import app.payment.state.ContentState
import payment.SbpUrlReceived
import payment.deeplink.DeeplinkLogSupplier

internal class OpenBankAppInteractor(
    val paymentModel: PaymentModel,
    val deeplinkHandler: DeeplinkLauncher,
    val payDeeplinkFactory: PayDeeplinkFactory,
    val welritecStateManager: WelritecStateManager,
    loggerFactory: LoggerFactory,
    val paymentMethodSelector: PaymentMethodSelector
) {
    /**
     * The tag is fixed text and does not follow the class name.
     */
    val logger = loggerFactory.createLogger("OpenBankAppInteractorImpl")
    /**
     * Starts null until a state has been recorded.
     */
    var previousState: String? = null

    /** The schema of the bank app chosen to pay in. */
    var tag: String? = null
    /** The bank app returns to the store. */
    val deeplinkProvider = DeeplinkProvider(deeplinkHandler::storeUrl)
    /** Paying the invoice the way selected: the payment server answers the SBP link. */
    val statusProvider = StatusProvider(paymentModel::initialize)

    /** Opens the payment's SBP link in the bank app of [bankSchema] once the payment server gave it. */
    fun openPayUrlInBankApp(state: Any?, bankSchema: String): GetBankResult = when (state) {
        is ContentState -> when (val action = (state.content as ConfirmPaymentResult).paymentAction) {
            is SbpUrlReceived -> {
                val uri = Uri.parse(action.formUrl).buildUpon().scheme(bankSchema).build().toString()
                logger.d(DeeplinkLogSupplier(uri, -1))
                if (deeplinkHandler.open(uri, null)) GetBankResult.Opened
                else GetBankResult.Error(ActivityNotFoundException(DeeplinkLogSupplier(uri, 3)()))
            }
            else -> GetBankResult.Error(UnknownError())
        }
        is app.payment.state.ErrorState -> GetBankResult.Error(state.error ?: UnknownError())
        else -> GetBankResult.Loading
    }
}
