/*
 * Immutable screen state; each update copies it with changed fields.
 */
package app.flow4

import payment.Invoice as InvoiceInfo

data class DeeplinkResultViewState(
    val invoice: InvoiceInfo?,
    val needToLoadBrandInfo: Boolean,
    val paymentState: PaymentState?,
    val userMessage: String?
)
