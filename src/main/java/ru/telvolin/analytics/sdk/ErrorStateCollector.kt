/*
 * Reacts to each state of the error queue after cancelling any pending errorJob. Sending cancels
 * configJob, replaces it with the job returned by restartIdleJob and starts it. Awaiting does
 * nothing. Retrying cancels configJob and starts an idle job scheduled with the state's
 * sendRetryTime, kept in errorJob.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.analytics.sdk.emitter.model.EmitterState
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * ErrorStateCollector. Collect [EmitterState] from, [EmitterEventControllerImpl.errorStateFlow].
 *
 */
internal class ErrorStateCollector(private val emitter: EmitterEventControllerImpl) : FlowCollector<EmitterState> {
    override suspend fun emit(value: EmitterState) = onErrorState(value)

    private suspend fun onErrorState(state: EmitterState) {

        Logger.v("EMITTER", "Collect ErrorEmitterState:${state::class.java.simpleName}")
        // Running this before the when stops a retry job from an earlier state once a new state
        // arrives.
        emitter.errorJob?.cancel()

        when (state) {
            EmitterState.Sending -> {
                emitter.configJob?.cancel()
                emitter.configJob = emitter.restartIdleJob()
                emitter.configJob?.start()
            }

            EmitterState.Awaiting -> {
                //NO_OP
            }

            is EmitterState.Retrying -> {
                emitter.configJob?.cancel()
                emitter.errorJob = emitter.scheduleIdleJob(state.sendRetryTime)
                emitter.errorJob?.start()
            }
        }
    }

}
