package app.payment

/** How a saved card of an invoice pays. */
enum class CardPaymentWay { RUSSIAN_CARD, FOREIGN_CARD, TBANK_PAY, TINKOFF_PAY, SBOL_PAY, SBP_QR, UNKNOWN }
