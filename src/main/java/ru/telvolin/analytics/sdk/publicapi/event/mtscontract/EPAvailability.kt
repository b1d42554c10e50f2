package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Возможные значения:
 * v_nalichii — В наличии,
 * net_v_nalichii — Нет в наличии,
 * skoro_v_prodazhe — Скоро в продаже,
 * predzakaz — Предзаказ,
 * null — неизвестно
 */
sealed class EPAvailability private constructor(val value: String?) {
    /**
     * Nullable sends null for unknown availability, while empty sends an empty string.
     */
    class Nullable : EPAvailability(null)

    class Available : EPAvailability("v_nalichii")
    class NotAvailable : EPAvailability("net_v_nalichii")
    class Soon : EPAvailability("skoro_v_prodazhe")
    /**
     * The values are transliterated words sent verbatim, for example Soon sends
     * "skoro_v_prodazhe".
     */
    class PreOffer : EPAvailability("predzakaz")

    class Custom(value: String) : EPAvailability(value)

    companion object {
        val empty = Custom("")
    }
}
