/*
 * Names an event by string: Screen gives a fixed short name, and Custom defaults to "event" when
 * called without an argument.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

interface EName {
    val value: String

    class Screen : EName { override val value = "scrn" }
    class Custom(yourVal: String = "event") : EName { override val value = yourVal }

    companion object {
        val empty = Custom("")
    }
}
