package app.invoice

import payment.Invoice

/**
 * Updates welritec state with purchase info from invoice.
 */
class PurchaseStateUpdater(private val viewModel: InvoiceViewModel) {
    suspend fun update(invoice: Invoice) {
        // Only the order id of the invoice is passed on.
        viewModel.welritecStateManager.updateWithPurchase(invoice.orderId)
    }
}
