/*
 * Immutable counterpart of Session with the same fourteen-field shape. The activation and session
 * counters are named per session and per device, and sessionActiveTime replaces
 * sessionActiveTimeStart.
 */
package ru.telvolin.analytics.sdk

internal data class SessionEntity(

    val sessionId: String = "",
    val sessionIndex: Int = 0,
    val backgroundTimeStart: Long = 0,
    val backgroundTimeout: Int = 0,
    val backgroundCount: Long = 0,
    val isForeground: Boolean = false,
    val sessionCountActionForCurrentSession: Long = 0,
    val sessionCountForDevice: Long = 0,
    val eventIndexInSession: Long = 0,
    val isActive: Boolean = true,
    val sessionActiveTime: Long = 0,
    val sessionActiveTimeout: Int = 0,
    val startTimestamp: Long = 0,
    val lifetime: Int = 0
)
