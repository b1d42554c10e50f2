package app.coroutine.state2

import app.invoice.payment.PaymentModel
import paymentmethod.PaymentMethodSelector
import logging.LoggerFactory
import payment.flow.WelritecStateManager
import paydeeplink.PayDeeplinkFactory
import deeplink.DeeplinkLauncher

class OpenBankAppInteractor(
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

}
