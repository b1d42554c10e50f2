package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * The private constructor means the variants are the listed subclasses plus Custom for values
 * outside the list.
 */
sealed class AppTheme private constructor(val value: String) {
    /**
     * системная темная (инсталлируется пользователем)
     */
    class SysDark : AppTheme(value = "system_dark")

    /**
     * системная светлая (инсталлируется пользователем)
     */
    class SysLight : AppTheme(value = "system_light")

    /**
     * установленная в приложении пользователем темная
     */
    class UserDark : AppTheme(value = "user_dark")

    /**
     * установленная в приложении пользователем светлая
     */
    class UserLight : AppTheme(value = "user_light")

    /**
     * Dark and Light carry no system or user prefix, unlike the four variants above.
     */
    class Dark : AppTheme(value = "dark")

    class Light : AppTheme(value = "light")

    class Custom(value: String) : AppTheme(value)

    companion object {
        /**
         * The empty string is sent as is; there is no null variant here, since value is non-null.
         */
        val empty = Custom("")
    }
}
