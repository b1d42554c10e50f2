/*
 * Pairs an event body with its metadata, each defaulting to a new instance.
 */
package ru.telvolin.analytics.sdk

data class InternalEvent(
    val mmEvent: InternalMmEvent = InternalMmEvent(),
    val meta: InternalMeta = InternalMeta()
)
