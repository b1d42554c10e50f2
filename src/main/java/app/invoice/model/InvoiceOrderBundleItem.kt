/*
 * One line of an order bundle, identified by positionId, with a required name and nullable
 * quantity, pricing and image.
 */
package app.invoice.model

data class InvoiceOrderBundleItem(
    val positionId: Int,
    val name: String,
    val quantity: ItemQuantity?,
    val itemAmount: Int?,
    val itemCode: String?,
    val itemPrice: Int?,
    val currency: String?,
    val image: String?
)
