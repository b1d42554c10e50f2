/*
 * Returns the payment action held in a confirm-payment result, as a function object.
 */
package app.invoice.payment

import app.payment.state.ConfirmPaymentResult
import payment.PaymentAction

object ResultValueExtractor : (ConfirmPaymentResult) -> PaymentAction {

    override fun invoke(state: ConfirmPaymentResult) = state.paymentAction
}
