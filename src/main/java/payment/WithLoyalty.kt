package payment

/**
 * Данные для оплаты с учетом акции с лояльностью
 *
 * @param[operations] список операций доступных для оплаты
 */
data class WithLoyalty(
    val operations: List<PaymentOperation>
) : PaymentMethod()
