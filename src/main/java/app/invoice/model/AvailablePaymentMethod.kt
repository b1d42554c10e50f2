package app.invoice.model

/**
 * The method code is a plain Int, and action and disclaimer may be absent.
 */
data class AvailablePaymentMethod(
    val method: Int,
    val action: String?,
    val disclaimer: String?
)
