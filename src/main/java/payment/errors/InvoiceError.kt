/*
 * Data class whose four nullable fields go to InvoiceApiError rather than PaymentApiError, code
 * first.
 */
package payment.errors

data class InvoiceError(
    override val userMessage: String?,
    override val code: Int?,
    override val description: String?,
    override val traceId: String?
) : InvoiceApiError(code, userMessage, description, traceId)
