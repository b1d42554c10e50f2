/*
 * Links an optional invoice id with its optional final view state.
 */
package app.payment.state

data class FinalPaymentState(val invoiceId: String?, val paymentState: ViewState?)
