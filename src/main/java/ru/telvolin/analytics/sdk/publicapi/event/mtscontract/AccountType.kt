/*
 * Maps an account kind to the string sent with an event; fixed kinds carry preset strings,
 * Nullable carries null, and Custom passes any caller string through unchanged.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

sealed class AccountType private constructor(val value: String?) {
    class Nullable : AccountType(value = null)
    class Mobile : AccountType(value = "mobile")
    class Stv : AccountType(value = "stv")
    class Fix : AccountType(value = "fix")
    class Mgts : AccountType(value = "mgts")
    class Others : AccountType(value = "other_operators")
    class Custom(value: String) : AccountType(value)
    companion object {
        val empty = Custom("")
    }
}
