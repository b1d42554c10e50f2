package payment


/**
 * Доступна оплата через переход в Веб версию.
 *
 * @param[url] ссылка для оплаты через Веб версию
 */
data class Web(
    val url: String
) : PaymentInstrument()
