/*
 * Payment action holding a deeplink string; data-class equality compares that string.
 */
package payment

data class SbolpayDeeplinkCreated(val deeplink: String) : PaymentAction()
