/*
 * Arguments that start a product flow; order id, quantity, payload optional.
 */
package payment.flow


internal data class ProductFlowArgs(
    val productId: String,
    val orderId: String?,
    val quantity: Int?,
    val developerPayload: String?
) : AppHelpers()
