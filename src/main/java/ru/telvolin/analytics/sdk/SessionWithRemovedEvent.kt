/*
 * Immutable value pairing a session id and index with a count of removed events. Every field
 * defaults to empty or zero.
 */
package ru.telvolin.analytics.sdk

data class SessionWithRemovedEvent(
    val sessionId: String = "",
    val sessionIndex: Int = 0,
    val countRemoved: Int = 0
) {
    override fun toString(): String {
        return "SessionWithRemovedEvent(sessionId=$sessionId, sessionIndex=$sessionIndex, countRemoved=$countRemoved)"
    }
}
