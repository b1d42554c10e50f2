package app.flow4

/** The end of a payment followed after the bank's app, as the result screen shows it. */
enum class PaymentState { SUCCESS, CANCEL, FAILED, TIMEOUT, UNKNOWN_LINK }
