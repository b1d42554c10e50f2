/*
 * Turns each true value into EmitterState.Sending through the emitter's emitErrorState. A false
 * value is only logged.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.analytics.sdk.emitter.model.EmitterState
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * TimeToSendCollector. Collect [Boolean] from, [EmitterEventControllerImpl.timeToSendErrors].
 *
 */
internal class TimeToSendCollector(private val emitter: EmitterEventControllerImpl) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = onTimeToSendErrors(value)

    private suspend fun onTimeToSendErrors(b: Boolean) {
        Logger.v("EMITTER", "Collect TimeToSendErrors:$b")
        // A false value emits no state, so the error queue's state does not change.
        if (b) {
            emitter.emitErrorState(EmitterState.Sending)
        }
    }
}
