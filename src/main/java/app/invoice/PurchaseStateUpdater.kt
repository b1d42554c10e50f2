package app.invoice

import payment.Invoice

/**
 * Updates welritec state with purchase info from invoice.
 */
internal class PurchaseStateUpdater(private val viewModel: InvoiceViewModel) : suspend (Invoice?) -> Unit {
    override suspend fun invoke(invoice: Invoice?) {
        invoice ?: return
        // Only the order id of the invoice is passed on.
        viewModel.welritecStateManager.updateWithPurchase(invoice.orderId)
    }
}
