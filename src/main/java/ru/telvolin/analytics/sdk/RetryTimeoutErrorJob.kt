/*
 * Waits out the retry timeout for the error emitter channel using the controller's time source,
 * then sets that channel back to Awaiting. The logged seconds are timeoutMillis minus the
 * controller's current time, divided by 1000.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.emitter.model.EmitterState
import ru.telvolin.analytics.sdk.logger.Logger

class RetryTimeoutErrorJob(private val timeoutMillis: Long, private val controller: EmitterEventControllerImpl) {

    suspend fun execute() {
        Logger.d("EMITTER", "Retry timeout delay: error:${(timeoutMillis - controller.timeSource.nowMillis()) / 1000} seconds started")
        Coroutines.delayWithInterval(
            delayMillis = timeoutMillis,
            intervalMillis = 1000L,
            timeSource = controller.timeSource
        )
        Logger.d("EMITTER", "Retry timeout finished: error")
        controller.emitErrorState(EmitterState.Awaiting)
    }

}
