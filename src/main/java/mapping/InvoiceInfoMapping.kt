package mapping

import app.invoice.payment.InvoiceInfo
import payment.Invoice

/** The invoice as its screen shows it: the amount as displayed ([visibleAmount]) or in minor units. */
fun Invoice.toInvoiceInfo(visibleAmount: Boolean) =
    InvoiceInfo(title, if (visibleAmount) this.visibleAmount else amountValue.toString(), currency.orEmpty())
