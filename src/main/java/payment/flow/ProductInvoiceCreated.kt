/*
 * Product flow state once an invoice exists; updateWithPurchase may later set its order id.
 */
package payment.flow

internal data class ProductInvoiceCreated(
    val invoiceId: String,
    val purchaseId: String,
    override val flowArgs: ProductFlowArgs,
) : ItemQuantity() {
    override fun toString(): String =
        "InvoiceCreated(invoiceId=$invoiceId, purchaseId=$purchaseId, flowArgs=$flowArgs)"
}
