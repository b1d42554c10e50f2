package app.invoice.payment

import app.payment.state.ConfirmPaymentResult
import payment.PaymentResult

/**
 * Maps a confirm result to its payment action.
 */
object ResultValueExtractor : (ConfirmPaymentResult) -> PaymentResult {

    override fun invoke(state: ConfirmPaymentResult) = state.paymentAction
}
