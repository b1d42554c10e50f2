/*
 * Builds a log line lazily: the state's text followed by a label picked by kind.
 */
package app.invoice

import app.payment.state.ViewState

/**
 * Log messages for [InvoiceStateCollector].
 */
class InvoiceLogMessage(private val state: ViewState, private val kind: Int) : () -> String {
    /**
     * Any kind besides 0 or 1 gets the handlePayment label.
     */
    override fun invoke(): String = when (kind) {
        0 -> "$state createInvoiceForProduct createPurchaseModel.update: "
        1 -> "$state loadInvoiceDetails model.fetchInvoiceDetails: "
        else -> "$state handlePayment: "
    }
}
