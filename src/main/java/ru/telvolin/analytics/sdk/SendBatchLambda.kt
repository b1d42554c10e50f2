/*
 * A suspend callback that deletes the given events by id from the emitter's common events
 * repository.
 */
package ru.telvolin.analytics.sdk

private class SendBatchLambda(private val emitter: EventEmitter) : Lambda1<List<EmitterEvent>, Unit> {
    override suspend fun invoke(events: List<EmitterEvent>) = emitter.commonEventsRepo.deleteEventsByIds(events)
}
