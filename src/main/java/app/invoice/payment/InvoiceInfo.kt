package app.invoice.payment

/** What an invoice screen shows of the invoice: its title and the amount to pay in its currency. */
data class InvoiceInfo(val title: String, val amount: String, val currency: String)
