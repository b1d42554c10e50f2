/*
 * Holds the optional purchase and invoice identifiers read from the purchase_id and invoice_id
 * keys.
 */
package applications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApplicationInfoJson(
    @SerialName("purchase_id")
    val purchaseId: String?,
    @SerialName("invoice_id")
    val invoiceId: String?
)
