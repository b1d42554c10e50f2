/*
 * Models an app theme as a string value: each fixed subclass returns a constant, while Custom
 * passes any caller string through unchanged.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

interface AppTheme {
    val value: String
    class SysDark : AppTheme { override val value = "system_dark" }
    class SysLight : AppTheme { override val value = "system_light" }
    class UserDark : AppTheme { override val value = "user_dark" }
    class UserLight : AppTheme { override val value = "user_light" }
    class Dark : AppTheme { override val value = "dark" }
    class Light : AppTheme { override val value = "light" }
    class Custom(yourVal: String) : AppTheme { override val value = yourVal }

    companion object {
        /**
         * One shared Custom instance whose value is the empty string.
         */
        val empty = Custom("")
    }
}
