/*
 * Data class whose four nullable fields are passed to PaymentApiError in the order code,
 * userMessage, description, traceId.
 */
package payment.errors

data class PurchaseCheckingError(
    override val userMessage: String?,
    override val code: Int?,
    override val description: String?,
    override val traceId: String?
) : PaymentApiError(
    code,
    userMessage,
    description,
    traceId,
)
