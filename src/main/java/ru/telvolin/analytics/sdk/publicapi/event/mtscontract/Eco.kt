/*
 * Names the product area tied to an event, with one fixed string per subclass; Nullable sends null
 * and Custom sends any other string.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

sealed class Eco private constructor(val value: String?) {
    class Nullable : Eco(null)

    class Login : Eco("login")
    class Payments : Eco("mts_pay")
    class Ums : Eco("ums")

    class Custom(value: String) : Eco(value)

    companion object {
        val empty = Custom("")
    }
}
