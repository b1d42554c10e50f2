/*
 * Wraps an InternalEvent with its id, attempt number and sending flag.
 */
package ru.telvolin.analytics.sdk

data class EmitterEvent(
    val event: InternalEvent,
    val eventId: Long = 0L,
    val attemptNumber: Long = 0L,
    val isSending: Boolean = false
)
