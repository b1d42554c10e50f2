package payment

/**
 * Информация об акции с лояльностью
 *
 * @property serviceCode Идентификатор акции с лояльностью
 * @property minAmount Нижняя граница диапазона акции с лояльностью
 * @property maxAmount Верхняя граница диапазона акции с лояльностью
 * @property visualAmount Отображаемая скидка по акции с лояльностью
 * @property actionLabel Описание акции с лояльностью
 * @property visualLabel Отображаемое описание акции с лояльностью
 */
data class Loyalty(
    val minAmount: Int?,
    val maxAmount: Int?,
    val serviceCode: String,
    val visualAmount: String?,
    val actionLabel: String?,
    val visualLabel: String?
) {
    /**
     * Lists serviceCode first, unlike the constructor order; null bounds print as "null".
     */
    override fun toString() =
        "Loyalty(" +
                "serviceCode=$serviceCode, " +
                "minAmount=$minAmount, " +
                "maxAmount=$maxAmount, " +
                "visualAmount=$visualAmount, " +
                "actionLabel=$actionLabel, " +
                "visualLabel=$visualLabel" +
                ")"
}
