/*
 * SberPay and SBP need no data and are singletons; only Tinkoff Pay carries the success flag.
 */
package payment.deeplink2

/** The way a pay deeplink pays. */
sealed class DeeplinkPaymentType {
    object SBERPAY : DeeplinkPaymentType()
    object SBP : DeeplinkPaymentType()
    /** Tinkoff Pay returns on one deeplink when paid ([isSuccessful]) and on another when not. */
    data class TinkoffPay(val isSuccessful: Boolean) : DeeplinkPaymentType()
}
