package ru.telvolin.analytics.sdk

// Masks all but the last 13 characters with '#'; shorter strings are masked entirely.
internal fun String.truncateTail(): String {
    var endIndex = this.length - 13
    // Example: a 20-character string masks 7 characters; a 13-character string gives 0, so all 13
    // are masked.
    if (endIndex <= 0) {
        endIndex = this.length
    }
    return try {
        this.replaceRange(0, endIndex, "#".repeat(endIndex)).toString()
    } catch (exc: Exception) {
        ""
    }
}

internal fun String.toIntOrZero(): UInt {
    return runCatching { this.toUInt() }.getOrDefault(0u)
}
