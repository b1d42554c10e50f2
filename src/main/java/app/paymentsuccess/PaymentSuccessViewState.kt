package app.paymentsuccess

import app.invoiceinfo.InvoiceInfo

/**
 * message is a string resource ID, never literal text.
 */
internal data class PaymentSuccessViewState(
    public val invoice: InvoiceInfo?,
    public val needToLoadBrandInfo: Boolean,
    public val message: Int,
    public val additionalMessage: dc.k_2?,
)
