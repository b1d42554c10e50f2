package payment

/**
 * URL для оплаты через СБП
 */
data class SbpUrlReceived(val formUrl: String) : PaymentAction()
