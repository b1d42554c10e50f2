package payment

/**
 * Данные для оплаты по номеру телефона
 *
 * @param[phoneNumber] номер телефона для оплаты
 */
data class Mobile(
    val phoneNumber: String
) : PaymentMethod()
