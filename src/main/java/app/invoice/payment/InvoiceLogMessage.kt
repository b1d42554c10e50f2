/*
 * Fixed log texts for the invoice payment actions. Each entry is itself a () -> String that
 * returns its message, so it can be passed straight to forwardInfo as a supplier.
 */
package app.invoice.payment

internal enum class InvoiceLogMessage(val message: String) : () -> String {
    CONFIRM_PAYMENT_START("confirmPayment() start..."),
    CONFIRM_PAYMENT_REQUESTING("confirmPayment() requesting..."),
    CONFIRM_PAYMENT_FINISHED("confirmPayment() finished!"),
    FETCH_ALL_DETAILS_COMPLETED("fetchAllInvoiceDetails() completed"),
    FETCH_ALL_DETAILS_UNCHANGED("fetchAllInvoiceDetails() not changed"),
    FETCH_DETAILS_COMPLETED("fetchInvoiceDetails() completed"),
    FETCH_DETAILS_UNCHANGED("fetchInvoiceDetails() not changed"),
    ;

    override fun invoke(): String = message
}
