/*
 * Reacts to each state of the common queue. Any pending commonJob is cancelled first. Sending
 * calls restartIdleJob and logs any Throwable instead of rethrowing it. Awaiting does nothing.
 * Retrying stores a delayed job built from the state's sendRetryTime and starts it.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.analytics.sdk.emitter.model.EmitterState
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * CommonStateCollector. Collect [EmitterState] from, [EmitterEventControllerImpl.commonStateFlow].
 *
 */
internal class CommonStateCollector(private val emitter: EmitterEventControllerImpl) : FlowCollector<EmitterState> {
    override suspend fun emit(value: EmitterState) = onCommonState(value)


    private suspend fun onCommonState(state: EmitterState) {

        Logger.v("EMITTER", "Collect CommonEmitterState:${state::class.java.simpleName}")
        // Cancelling before the when means a new state always discards a retry job scheduled for
        // an earlier state.
        emitter.commonJob?.cancel()

        when (state) {
            EmitterState.Sending -> {
                try {
                    emitter.restartIdleJob()
                } catch (e: Throwable) {
                    Logger.v("EMITTER", "Send events error:$e")
                }
            }

            EmitterState.Awaiting -> {
                //NO-OP
            }

            is EmitterState.Retrying -> {
                // The job is kept in commonJob so that the next state can cancel it.
                emitter.commonJob = emitter.scheduleDelayedJob(state.sendRetryTime)
                emitter.commonJob?.start()
            }
        }
    }
}
