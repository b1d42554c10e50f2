package payment

/**
 * Данные для оплаты по СБП
 *
 * @param[deeplink] ссылка на обработку оплаты по СБП
 */
data class Sbp(
    val deeplink: String
) : PaymentMethod()
