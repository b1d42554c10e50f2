package payment

/**
 * Ссылка на платежную форму Tinkoff Pay
 *
 * @param[formUrl] ссылка на платежную форму Tinkoff Pay
 */
data class TinkoffPayUrlReceived(
    val formUrl: String
) : PaymentAction()
