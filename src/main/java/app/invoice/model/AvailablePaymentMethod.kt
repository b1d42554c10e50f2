/*
 * Pairs an optional payment method with nullable action and disclaimer text.
 */
package app.invoice.model

import app.payment.WelritecPaymentMethod

data class AvailablePaymentMethod(
    val method: WelritecPaymentMethod?,
    val action: String?,
    val disclaimer: String?
)
