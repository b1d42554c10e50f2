/*
 * Pairs a session's id and index with a removed-event count.
 */
package ru.telvolin.analytics.sdk

data class SessionWithRemovedEventEntity(
    val sessionId: String = "",
    val sessionIndex: Int = 0,
    val countRemoved: Int = 0,
)
