/*
 * Pairs an optional source state with the deeplink payment type.
 */
package payment.deeplink2

import payment.deeplink2.DeeplinkPaymentType
import sources.PaymentMethodState

data class DeeplinkDetails(
    val sourceState: PaymentMethodState?,
    val deeplinkPaymentType: DeeplinkPaymentType
)
