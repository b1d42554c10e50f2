package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope

/**
 * AppendEventsCollectJob. Job collects event,
 * [EmitterEventControllerImpl.eventsFlow] from collection and make it processing by [AppendEventsCollector].
 *
 * @param emitter main object
 */
internal class AppendEventsCollectJob(private val emitter: EmitterEventControllerImpl) {

    /**
     * Suspends for as long as the events flow keeps emitting; the scope argument is not used here,
     * so cancellation comes from the caller.
     */
    suspend fun run(scope: CoroutineScope) {
        emitter.eventsFlow.collect(AppendEventsCollector(emitter))
    }
}
