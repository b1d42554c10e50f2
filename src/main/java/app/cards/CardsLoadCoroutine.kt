package app.cards

import app.navigation3.ReplaceScreenTransaction
import app.navigation3.RouterCommand
import app.ui3.ComposeHelpers
import com.sdkit.welritec.paylibnative.ui.screens.webpayment.viewobjects.WebPaymentViewObject
import kotlinx.coroutines.flow.first
import payment.Invoice

suspend fun CardsLoadCoroutine(viewModel: CardsViewModel) {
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
        // The command is pushed before the replace transaction runs, so the transaction finds it
        // in the router's command list.
        ComposeHelpers.push(router.commands, RouterCommand.PAYMENT_WAYS)
        router.execute(ReplaceScreenTransaction(router, 0))
    }
}
