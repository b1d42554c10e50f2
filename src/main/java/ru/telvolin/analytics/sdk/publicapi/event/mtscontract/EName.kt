/*
 * Names the event: Screen sends "scrn", and Custom sends its argument, or "event" when called
 * without one.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

sealed class EName private constructor(val value: String) {
    class Screen : EName("scrn")
    class Custom(name: String = "event") : EName(name)

    companion object {
        val empty = Custom("")
    }
}
