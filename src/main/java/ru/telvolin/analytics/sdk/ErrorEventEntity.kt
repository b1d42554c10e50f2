/*
 * Pairs an event with its id, attempt count and sending flag.
 */
package ru.telvolin.analytics.sdk

data class ErrorEventEntity(
    val event: InternalEvent,
    val eventId: Long,
    val attemptNumber: Long,
    val isSending: Boolean
)
