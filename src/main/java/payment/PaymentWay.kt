/*
 * Holds an optional payment way type with a nullable action title and disclaimer text.
 */
package payment

data class PaymentWay(
        val type: PaymentWayType?,
        val actionTitle: String?,
        val disclaimer: String?
)
