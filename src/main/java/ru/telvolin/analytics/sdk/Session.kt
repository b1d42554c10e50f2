/*
 * Session state as counters, timestamps and timeouts; by default it is active, not in foreground,
 * with an empty id.
 */
package ru.telvolin.analytics.sdk

/**
 * Only sessionIndex, eventIndexInSession and sessionActiveTimeStart can change in place.
 */
internal data class Session(
    val sessionId: String = "",
    var sessionIndex: Int = 0,
    val backgroundTimeStart: Long = 0,
    val backgroundTimeout: Int = 0,
    val backgroundCount: Long = 0,
    val isForeground: Boolean = false,
    val sessionActivationsCount: Long = 0,
    val sessionCount: Long = 0,
    var eventIndexInSession: Long = 0,
    val isActive: Boolean = true,
    var sessionActiveTimeStart: Long = 0,
    val sessionActiveTimeout: Int = 0,
    val startTimestamp: Long = 0,
    val lifetime: Int = 0,
)
