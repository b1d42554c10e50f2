/*
 * Pairs purchase and invoice identifiers, either of which may be null.
 */
package payment

data class PurchasePayload(
        val purchaseId: String?,
        val invoiceId: String?
)
