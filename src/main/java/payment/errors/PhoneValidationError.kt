/*
 * Data class holding four nullable error fields and passing them to PaymentApiError, with code
 * moved to the first argument.
 */
package payment.errors

data class PhoneValidationError(
    override val userMessage: String?,
    override val code: Int?,
    override val description: String?,
    override val traceId: String?,
) : PaymentApiError(code, userMessage, description, traceId)
