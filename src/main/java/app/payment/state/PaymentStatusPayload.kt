/*
 * Holds a numeric payment status with polling, message, trace, subscription and card details, and
 * checks the status when built.
 */
package app.payment.state

data class PaymentStatusPayload(val paymentStatus: Int, val isRequestWithLongPoolingTimedOut: Boolean, val userMessage: String?, val traceId: String?, val isSubscription: Boolean?, val cardNumber: String?) {
    /**
     * A zero status throws IllegalArgumentException with the message paymentStatus; any other
     * value, negatives included, is accepted.
     */
    init { require(paymentStatus != 0) { "paymentStatus" } }
    /**
     * Codes 1 to 4 print their names; any other code, such as 5 or -1, prints null.
     */
    override fun toString(): String {
        // paymentStatus is a 1-based status code
        val statusName = when (paymentStatus) {
            1 -> "SUCCESS"
            2 -> "CANCELLED"
            3 -> "ERROR"
            4 -> "TIMEOUT"
            else -> "null"
        }
        return "PaymentStatusPayload(paymentStatus=$statusName, isRequestWithLongPoolingTimedOut=$isRequestWithLongPoolingTimedOut, userMessage=$userMessage, traceId=$traceId, isSubscription=$isSubscription, cardNumber=$cardNumber)"
    }
}
