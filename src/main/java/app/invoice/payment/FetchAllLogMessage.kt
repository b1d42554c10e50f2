/*
 * Builds the fetch log line only when it is invoked; kind 0 names fetchAllInvoiceDetails and any
 * other kind names fetchInvoiceDetails. A null current invoice prints as null, e.g. invoiceId(A)
 * currentInvoiceId(null).
 */
package app.invoice.payment

import payment.Invoice

internal class FetchAllLogMessage(
    private val invoiceId: String,
    private val currentInvoice: Invoice?,
    private val kind: Int,
) : () -> String {

    override fun invoke(): String {
        return when (kind) {
            0 -> buildString {
                append("fetchAllInvoiceDetails() ")
                append("invoiceId(").append(invoiceId).append(") ")
                append("currentInvoiceId(").append(currentInvoice?.invoiceId).append(')')
            }

            else -> buildString {
                append("fetchInvoiceDetails() ")
                append("invoiceId(").append(invoiceId).append(") ")
                append("currentInvoiceId(").append(currentInvoice?.invoiceId).append(')')
            }
        }
    }
}
