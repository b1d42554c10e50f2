package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.analytics.sdk.emitter.model.EmitterState

/**
 * ErrorStateCollectJob. Job collects error state, [EmitterEventControllerImpl.errorStateFlow] from collection
 * and make it processing by [ErrorStateCollector].
 *
 * @param emitter main object
 */
internal class ErrorStateCollectJob(private val emitter: EmitterEventControllerImpl) {

    suspend fun run(scope: CoroutineScope) {
        // Awaiting is emitted before collecting, so the error state starts from a known idle
        // value.
        emitter.errorStateChannel.emit(EmitterState.Awaiting)
        emitter.errorStateFlow.collect(ErrorStateCollector(emitter))
    }
}
