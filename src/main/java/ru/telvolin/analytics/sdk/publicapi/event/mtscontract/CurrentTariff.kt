/*
 * Names the user's tariff; Null sends the literal text "null" rather than a null value, Trial
 * sends "trial", and Custom sends any other name.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Тарифный план пользователя.
 */
sealed class CurrentTariff private constructor(val value: String) {
    /**
     * Возвращается если подписки нет
     */
    class Null : CurrentTariff("null")
    class Trial : CurrentTariff("trial")

    class Custom(value: String) : CurrentTariff(value)

    companion object {
        val empty = Custom("")
    }
}
