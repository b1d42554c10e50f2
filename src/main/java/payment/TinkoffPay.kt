package payment

/**
 * Данные для оплаты через Tinkoff Pay
 *
 * @param[successUrl] Ссылка для перехода
 * в случае успешного окончания оплаты
 * @param[failUrl] Ссылка для перехода
 * в случае неуспешного окончания оплаты
 */
data class TinkoffPay(
    val successUrl: String,
    val failUrl: String
) : PaymentMethod()
