package app.invoice.model

import app.payment.WelritecPaymentMethod

/** How an invoice is being paid, as the full invoice answer tells it. */
data class PaymentInfo(val paymentInstrument: PaymentInstrumentInfo?)

/** The instrument chosen for the invoice, with the URL that pays through it. */
data class PaymentInstrumentInfo(val type: WelritecPaymentMethod?, val webUrl: String?, val sbolPayUrl: String?)
