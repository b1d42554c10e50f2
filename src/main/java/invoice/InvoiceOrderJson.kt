/*
 * Holds an invoice order's required ID and amount plus optional descriptive fields, with JSON
 * conversion handled by InvoiceOrderJsonSerializer.
 */
package invoice

import kotlinx.serialization.Serializable

@Serializable(with = InvoiceOrderJsonSerializer::class)
internal data class InvoiceOrderJson(
    val orderId: String,
    val purpose: String? = null,
    val description: String? = null,
    val amount: Long,
    val visualAmount: String? = null,
    val currency: String? = null,
    val expirationDate: String? = null,
    val bundle: List<String?>? = null,
)
