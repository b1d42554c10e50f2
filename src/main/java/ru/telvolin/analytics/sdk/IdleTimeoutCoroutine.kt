/*
 * Pauses sending for the configured idle timeout. It clears the controller's isSendingFlow, waits
 * until the end time on the controller's elapsed clock, and then sets the flag again.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

internal class IdleTimeoutCoroutine constructor(private val controller: EmitterEventControllerImpl) {
    suspend fun invoke() {
        controller.isSendingFlow.value = false
        val seconds = controller.getConfig().current().timeout.toLong()
        val clock: ElapsedTimeSource = controller.getElapsedTimeSource()
        val intervalMillis = 1000L
        // For example, a timeout of 30 gives an end time of now + 30000 ms, which is passed with a
        // 1000 ms interval.
        val endEpochMillis = clock.nowMillis() + seconds * intervalMillis
        Logger.v(
            "EMITTER",
            "Idle timeout delay:$seconds seconds started"
        )
        Coroutines.delayWithInterval(
            endEpochMillis = endEpochMillis,
            intervalMillis = intervalMillis,
            clock = clock
        )
        Logger.v("EMITTER", "Idle finished")
        controller.isSendingFlow.value = true
    }
}
