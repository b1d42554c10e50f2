package payment


/**
 * Оплата возможна через СберПей приложение
 *
 * @param[url] ссылка для оплаты через СберПей приложение
 */
data class SbolPay(
    val url: String
) : PaymentInstrument()
