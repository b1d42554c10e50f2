package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

/**
 * Возможные значения:
 * (not_set) — не задано
 * texnika-i-bytovaya-texnika — Сокращенное название категории
 * opt1 — Категория 1-го уровня
 * opt1/opt2 — Категория 2-го уровня
 * opt1/opt2/opt3 — Категория 3-го уровня
 * null — неизвестно
 */
sealed class EPPL private constructor(val value: String?) {
    class Nullable : EPPL(null)
    /**
     * NotSet sends the literal "(not_set)", which is distinct from null.
     */
    class NotSet : EPPL("(not_set)")

    /**
     * Category paths are passed through Custom with slash-separated levels, for example
     * "opt1/opt2".
     */
    class Custom(value: String) : EPPL(value)

    companion object {
        val empty = Custom("")
    }
}
