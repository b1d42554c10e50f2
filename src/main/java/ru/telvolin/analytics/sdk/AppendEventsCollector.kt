/*
 * Sorts each event from the emitter's event flow into one of two repositories by its event name,
 * after calling the emitter's restartIdleJob. Each event is wrapped in an EmitterEvent before it
 * is stored.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * AppendEventsCollector. Collect events from, [EmitterEventControllerImpl.eventsFlow].
 *
 */
internal class AppendEventsCollector(private val emitter: EmitterEventControllerImpl) : FlowCollector<InternalEvent> {
    override suspend fun emit(value: InternalEvent) = handleEvent(value)


    private suspend fun handleEvent(event: InternalEvent) {
        emitter.restartIdleJob()
        val emitterEvent = EmitterEvent(event)
        val type = emitterEvent.event.payload.getEventName()

        Logger.d("EMITTER", "On new event, type:$type")
        // Only these three exact names go to errorEventsRepo with config.batchSize; every other
        // name goes to commonEventsRepo with config.countRequest.
        if (type == "sdk_error" || type == "error" || type == "custom_error") {
            emitter.errorEventsRepo.updateEvent(emitterEvent, emitter.config.batchSize)
        } else {
            emitter.commonEventsRepo.updateEvent(emitterEvent, emitter.config.countRequest)
        }
    }
}
