package payment


/**
 * Информация о счете
 *
 * @property invoiceId Идентификатор счета
 * @property orderId Номер заказа
 * @property icon Изображение счета
 * @property title Наименование счета
 * @property amountValue Сумма к оплате
 * @property visibleAmount Отображаемая сумма к оплате
 * @property currency Валюта суммы к оплате
 * @property cards Список сохраненных карт пользователя
 * @property paymentWays Список платежных методов счета
 * @property paymentInstrument Инструмент для оплаты счета
 * @property loyaltyInfoState Состояние информации о лояльности
 * @property isSubscription Признак подписки
 */
data class Invoice(
    val invoiceId: String,
    val orderId: String,
    val icon: String,
    val title: String,
    val amountValue: Long,
    val visibleAmount: String,
    val currency: String?,
    val cards: List<CardWithLoyalty>,
    val paymentWays: List<PaymentWay>,
    val paymentInstrument: PaymentInstrument?,
    val loyaltyInfoState: Int,
    val isSubscription: Boolean
) {
    /**
     * Returns a new Invoice with only loyaltyInfoState replaced, for example 0 to 2; cards,
     * paymentWays and the rest stay as they were.
     */
    fun withLoyaltyInfoState(loyaltyInfoState: Int) =
        copy(
            loyaltyInfoState = loyaltyInfoState
        )

    /**
     * Same fields in declaration order as the generated toString.
     */
    override fun toString() =
        "Invoice(" +
                "invoiceId=$invoiceId, " +
                "orderId=$orderId, " +
                "icon=$icon, " +
                "title=$title, " +
                "amountValue=$amountValue, " +
                "visibleAmount=$visibleAmount, " +
                "currency=$currency, " +
                "cards=$cards, " +
                "paymentWays=$paymentWays, " +
                "paymentInstrument=$paymentInstrument, " +
                "loyaltyInfoState=$loyaltyInfoState, " +
                "isSubscription=$isSubscription" +
                ")"
}
