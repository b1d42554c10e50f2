package payment.deeplink2

/** The way a pay deeplink pays. */
enum class DeeplinkPaymentType { SBERPAY, SBP, TINKOFF_PAY }
