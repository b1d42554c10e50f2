package app.cards

import com.sdkit.welritec.paylibnative.ui.screens.webpayment.viewobjects.WebPaymentViewObject
import kotlinx.coroutines.flow.first
import payment.Invoice

internal suspend fun CardsLoadCoroutine(viewModel: CardsViewModel) {
    // The first combined state is expected to be an Invoice; any other state makes this cast
    // throw.
    val invoice = viewModel.model.combinedState().first() as Invoice
    val paymentWays = viewModel.config.paymentWayOption
    val isSubscription = invoice.isSubscription
    val router = viewModel.router
    // A missing payment-way option or a subscription invoice always goes straight to web payment.
    if (paymentWays == null || isSubscription) {
        // Только WebPayment
        router.showWebPayment(WebPaymentViewObject(isCompleted = false))
    } else {
        // The invoice's ways screen replaces this one (the router logs the command, then runs the transaction).
        router.showPaymentWays()
    }
}
