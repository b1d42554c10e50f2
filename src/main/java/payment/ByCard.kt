package payment

/**
 * Данные для оплаты по сохраненной карте
 *
 * @param[card] карта и возможные скидки
 */
data class ByCard(
    val card: CardWithLoyalty
) : PaymentMethod()
