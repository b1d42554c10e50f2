package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.analytics.sdk.emitter.model.EmitterState

/**
 * CommonStateCollectJob. Job collects common state, [EmitterEventControllerImpl.commonStateFlow] from collection
 * and make it processing by [CommonStateCollector].
 *
 * @param emitter main object
 */
internal class CommonStateCollectJob(private val emitter: EmitterEventControllerImpl) {

    suspend fun run(scope: CoroutineScope) {
        // Awaiting is emitted before collecting, so the common state starts from a known idle
        // value.
        emitter.commonStateChannel.emit(EmitterState.Awaiting)
        emitter.commonStateFlow.collect(CommonStateCollector(emitter))
    }
}
