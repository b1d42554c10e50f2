/*
 * Converts events to and from bytes through the message-request form: serialize builds a request
 * from an InternalEvent and encodes it, deserialize parses bytes back into an event, and each logs
 * the intermediate value.
 */
@file:JvmName("EventSerializerKt")

package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

fun deserialize(byteArray: ByteArray): InternalEvent {
    val entity = byteArray.parseMessageRequest()
    val event = entity.toEventModel()
    Logger.v("e4", "to event:${event}")
    return event
}

fun serialize(event: InternalEvent): ByteArray {
    val entity = event.toMessageRequestBuilder().build()
    Logger.v("e4", "to entity:${entity}")
    return entity.toByteArray()
}
