/*
 * Maps a stored name back to an IdleTimeout value.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.emitter.model.IdleTimeout

internal object IdleTimeoutMapper {
    /**
     * Only exact "SMALL" or "MEDIUM" select those values. Any other string, including empty or
     * lowercase, gives HIGH.
     */
    fun parseIdleTimeout(value: String): IdleTimeout {
        return when (value) {
            IdleTimeout.SMALL.name -> IdleTimeout.SMALL
            IdleTimeout.MEDIUM.name -> IdleTimeout.MEDIUM
            else -> IdleTimeout.HIGH
        }
    }
}
