/*
 * Application flow state once an invoice exists, holding invoice and purchase ids plus flow
 * arguments.
 */
package payment.flow

internal data class ApplicationInvoiceCreated(
    val invoiceId: String,
    val purchaseId: String,
    override val flowArgs: ApplicationFlowArgs,
) : ApplicationState() {
    override fun toString(): String =
        "InvoiceCreated(invoiceId=$invoiceId, purchaseId=$purchaseId, flowArgs=$flowArgs)"
}
