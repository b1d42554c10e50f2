/*
 * Models a tariff as a string value: Null yields the literal text null, not a Kotlin null, and
 * Custom wraps any string.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

interface CurrentTariff {

    val value: String

    class Null : CurrentTariff { override val value: String = "null" }

    class Trial : CurrentTariff { override val value: String = "trial" }

    class Custom(yourVal: String) : CurrentTariff { override val value: String = yourVal }

    companion object {
        val empty = Custom("")
    }
}
