/*
 * Immutable screen state: an optional invoice, a brand-info loading flag, a message string
 * resource and an optional extra message pair.
 */
package app.paymentsuccess

import payment.Invoice

internal data class PaymentSuccessViewState(
    public val invoice: Invoice?,
    public val needToLoadBrandInfo: Boolean,
    public val message: Int,
    public val additionalMessage: Pair<Int?, String?>?,
)
