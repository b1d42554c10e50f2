package payment

/** The kind of a payment way of an invoice. */
enum class PaymentWayType { CARD, MOBILE, NEW, TINKOFFPAY, SBOLPAY, SBP }
