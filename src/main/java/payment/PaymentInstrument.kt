package payment

/** The instrument an invoice is already set to be paid with: a web form or a SberPay link. */
sealed class PaymentInstrument
