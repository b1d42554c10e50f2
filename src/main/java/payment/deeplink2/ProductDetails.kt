/*
 * Carries a product purchase's ids, optional order id, quantity and developer payload as a source
 * state; toString prints it as Product.
 */
package payment.deeplink2

import sources.PaymentMethodState

data class ProductDetails(
    val invoiceId: String,
    val purchaseId: String,
    val productId: String,
    val orderId: String?,
    val quantity: Int?,
    val developerPayload: String?,
) : PaymentMethodState() {
    override fun toString(): String =
        "Product(invoiceId=$invoiceId, purchaseId=$purchaseId, productId=$productId, orderId=$orderId, quantity=$quantity, developerPayload=$developerPayload)"
}
