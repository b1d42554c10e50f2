/*
 * Combines five source flows into a Boolean stream telling whether cached errors should be sent
 * now. It recomputes whenever any source emits, once every source has emitted at least once.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import ru.telvolin.analytics.sdk.emitter.model.EmitterState
import ru.telvolin.analytics.sdk.logger.Logger

class EmitterErrorsFlow(
    private val flows: Array<Flow<*>>,
    private val controller: EventEmitter
): Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        collector.emitAll(
            combine(*flows) {
                // Values are read by position: error count, idle flag, emitter state, nullable
                // configuration and connection type. An array in another order or with other types
                // fails these casts.
                val count = it[0] as Int
                val isIdleFinished = it[1] as Boolean
                val emitterState = it[2] as EmitterState
                val networkConfiguration = it[3] as NetworkConfiguration?
                val networkStrategy = it[4] as NetworkConnectionType
                val isNetworkOk = networkConfiguration?.isNetworkTrafficEnabled == true &&
                        networkStrategy !is NetworkConnectionType.SecondOption

                // This is read from the controller on each recomputation rather than observed, so
                // changing it alone triggers no new emission.
                val minErrorsInCache =
                    controller.networkConfigure.minErrorsInCache
                // For example, with minErrorsInCache 10, an awaiting emitter and a usable network,
                // 10 errors send at once and 3 wait until idle has finished. A count of 0 never
                // sends.
                val isTimeToSend = emitterState is EmitterState.Awaiting && isNetworkOk &&
                        (count >= minErrorsInCache || (count > 0 && isIdleFinished))

                Logger.v(
                    "EMITTER",
                    "Emitter, is time to send Errors:$isTimeToSend," +
                            " emitterState:${emitterState.javaClass.simpleName}," +
                            " isNetworkOk:$isNetworkOk," +
                            " count:$count," +
                            " minErrorsInCache:$minErrorsInCache," +
                            " isIdleFinished:$isIdleFinished"
                )
                isTimeToSend
            }
        )
    }
}
