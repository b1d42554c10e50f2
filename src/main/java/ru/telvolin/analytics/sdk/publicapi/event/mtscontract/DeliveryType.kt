/*
 * Names how an order is received, as "dostavka" or "samovyvoz"; Nullable leaves the value null
 * when this is unknown, and Custom passes any other string.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Допустимые значения:
 * dostavka — доставка,
 * samovyvoz — самовывоз,
 * null — неизвестно
 */
sealed class DeliveryType private constructor(val value: String?) {
    class Nullable : DeliveryType(null)
    class Delivery : DeliveryType("dostavka")
    class Pickup : DeliveryType("samovyvoz")

    class Custom(value: String) : DeliveryType(value)

    companion object {
        val empty = Custom("")
    }
}
