/*
 * Pairs the payment action to perform with an optional trace identifier.
 */
package app.payment.state

import payment.PaymentAction

data class ConfirmPaymentResult(val paymentAction: PaymentAction, val traceId: String?)
