/*
 * Immutable value holding a session id with message and session counters, defaulting to empty and
 * zero. toString abbreviates the counter names.
 */
package ru.telvolin.analytics.sdk

data class InternalMetaSession(
    val sid: String = "",
    val messageCount: Long = 0,
    val sessionCount: Long = 0,
    val devSessionCount: Int = 0,
) {
    override fun toString(): String {
        return "InternalMetaSession(sid=$sid, mc=$messageCount, sc=$sessionCount, devSc=$devSessionCount)"
    }
}
