/*
 * Pairs an internal event with its id, attempt count and sending flag.
 */
package ru.telvolin.analytics.sdk

internal data class CommonEventEntity(
    val event: InternalEvent,
    val eventId: Long,
    val attemptNumber: Long,
    val isSending: Boolean
)
