/*
 * Translates EventType values and ad format names into fixed string codes, with three separate
 * string mappings for each event type and one for format names.
 */
package ru.melrivio.util.extension

import ru.melrivio.ads.common.EventType

internal fun EventType.toMType(): String {
    return when (this) {
        EventType.IMPRESSION -> "view"
        EventType.CLICK -> "click"
        EventType.LOAD -> "load"
    }
}

internal fun EventType.toMName(): String {
    return when (this) {
        EventType.IMPRESSION -> "impression"
        EventType.CLICK -> "link"
        EventType.LOAD -> "init"
    }
}

internal fun EventType.toAction(): String {
    return when (this) {
        EventType.IMPRESSION -> "show"
        EventType.CLICK -> "click"
        EventType.LOAD -> "load"
    }
}

/**
 * Any other name, including the same word in different letter case, maps to "unknown_type" instead
 * of failing.
 */
internal fun String.toMAdType(): String {
    return when (this) {
        "native" -> "native"
        "banner" -> "display"
        "instream" -> "video"
        "interstitial" -> "native-interstitial"
        "rewarded" -> "native-rewarded"
        else -> "unknown_type"
    }
}
