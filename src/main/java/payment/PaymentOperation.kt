/*
 * Pairs one of four PaymentOperationType kinds with two string fields, code and value.
 */
package payment

data class PaymentOperation(
        val operation: PaymentOperationType,
        val code: String,
        val value: String,
)

enum class PaymentOperationType {
    PAYMENT,
    PREPARE_PAYMENT,
    PAYMENT_LOYALTY_POINTS,
    RECURRENT_LOYALTY_POINTS,
}
