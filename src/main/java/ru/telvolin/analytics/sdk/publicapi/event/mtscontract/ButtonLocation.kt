/*
 * Gives the string for where a pressed button sits on screen; each position subclass holds one
 * fixed string, Nullable holds null, and Custom accepts any other string.
 */
package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Расположение кнопки — возможные значения:
 * up — сверху
 * mid — посередине
 * down — внизу
 */
sealed class ButtonLocation private constructor(val value: String?) {
    /**
     * Yields a null value, unlike empty below, whose value is an empty string.
     */
    class Nullable : ButtonLocation(null)

    class Up : ButtonLocation("up")
    class Mid : ButtonLocation("mid")
    class Down : ButtonLocation("down")
    class Header : ButtonLocation("header")
    class Footer : ButtonLocation("footer")
    class Popup : ButtonLocation("popup")
    class Screen : ButtonLocation("screen")
    class Sidebar : ButtonLocation("sidebar")
    class Curtain : ButtonLocation("curtain")
    class Left : ButtonLocation("left")
    class Right : ButtonLocation("right")
    class TabBar : ButtonLocation("tab_bar")
    class PlusMenu : ButtonLocation("plus_menu")
    class TopBar : ButtonLocation("top_bar")

    class Custom(value: String) : ButtonLocation(value)

    companion object {
        /**
         * Lives in the companion object, so every caller shares this one instance.
         */
        val empty = Custom("")
    }
}
