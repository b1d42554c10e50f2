/*
 * JSON model of one item in an order bundle; only position_id and name must be present, and every
 * other field defaults to null when missing.
 */
package invoice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.Quantity

@Serializable
internal data class InvoiceOrderBundleItemJson(
    @SerialName("position_id") val positionId: Int,
    val name: String,
    val quantity: Quantity? = null,
    @SerialName("item_amount") val itemAmount: Int? = null,
    @SerialName("item_code") val itemCode: String? = null,
    @SerialName("item_price") val itemPrice: Int? = null,
    val currency: String? = null,
    val image: String? = null,
) {
    companion object
}
