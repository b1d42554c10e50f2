package payment

/**
 * Информация о сохраненной карте с акцией с лояльностью
 *
 * @property id Идентификатор сохраненной карты
 * @property info Информация о сохраненной карте
 * @property image Изображение
 * @property bankName Наименование банка
 * @property loyaltyAvailability Признак поддержки лояльности
 * @property loyalty Информация об акции с лояльностью
 * @property paymentWay Способ оплаты
 */
data class CardWithLoyalty(
    val id: String,
    val info: String,
    val image: String?,
    val bankName: String?,
    val loyaltyAvailability: Boolean,
    val loyalty: Loyalty?,
    val paymentWay: Int
) : PaymentMethod() {
    /**
     * Prints paymentWay by name: 1 gives CARD, 7 gives UNDEFINED, and any code outside 1..7 prints
     * as "null".
     */
    override fun toString() =
        "CardWithLoyalty(" +
                "id=$id, " +
                "info=$info, " +
                "image=$image, " +
                "bankName=$bankName, " +
                "loyaltyAvailability=$loyaltyAvailability, " +
                "loyalty=$loyalty, " +
                "paymentWay=${
                    when (paymentWay) {
                        1 -> "CARD"
                        2 -> "MOBILE"
                        3 -> "SBOLPAY"
                        4 -> "SBP"
                        5 -> "TINKOFF"
                        6 -> "WEB"
                        7 -> "UNDEFINED"
                        else -> "null"
                    }
                }" +
                ")"
}
