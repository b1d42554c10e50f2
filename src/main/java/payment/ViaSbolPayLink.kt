package payment

/**
 * Данные для оплаты по ссылке SbolPay
 *
 * @param[returnDeepLink] ссылка на переход в приложение после совершения оплаты
 */
data class ViaSbolPayLink(
    val returnDeepLink: String
) : PaymentMethod()
