/*
 * Order header with a required id and a Long amount; text, currency, expiry string and bundle item
 * list are nullable.
 */
package app.invoice.model

data class InvoiceOrder(
    val orderId: String,
    val purpose: String?,
    val description: String?,
    val amount: Long,
    val visualAmount: String?,
    val currency: String?,
    val expirationDate: String?,
    val bundle: ArrayList<InvoiceOrderBundleItem>?
)
