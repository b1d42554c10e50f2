package app.payment

/** A payment method the payment server offers for an invoice. */
enum class WelritecPaymentMethod { CARD, MOBILE, NEW, TINKOFF_PAY, SBOL_PAY, SBP, TEST_ACTION }
