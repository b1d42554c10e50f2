package app.invoice

/** The invoice the payment server made for the started purchase. */
data class InvoiceDetails(val invoiceId: String, val purchaseId: String)
