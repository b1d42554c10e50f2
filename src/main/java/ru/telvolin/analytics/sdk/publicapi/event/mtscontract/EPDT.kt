package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Допустимые значения:
 * dostavka — доставка,
 * samovyvoz — самовывоз,
 * null — неизвестно
 */
sealed class EPDT private constructor(val value: String?) {
    /**
     * These values repeat those of DeliveryType, so both serialize the same way.
     */
    class Nullable : EPDT(null)
    class Delivery : EPDT("dostavka")
    class Pickup : EPDT("samovyvoz")

    class Custom(value: String) : EPDT(value)

    companion object {
        val empty = Custom("")
    }
}
