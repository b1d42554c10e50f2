/*
 * Combines five positional source flows into a Boolean stream telling whether queued events should
 * be sent now. It recomputes whenever any source emits, once all have emitted, and logs every
 * decision.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import ru.telvolin.analytics.sdk.emitter.model.EmitterState
import ru.telvolin.analytics.sdk.logger.Logger

class EmitterEventsFlow(
    private val flows: Array<Flow<*>>,
    private val controller: EventEmitter
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        collector.emitAll(
            combine(*flows) {
                val count = it[0] as Int
                val isIdleFinished = it[1] as Boolean
                val emitterState = it[2] as EmitterState
                val networkConfiguration = it[3] as NetworkConfiguration?
                val networkStrategy = it[4] as NetworkConnectionType
                // A null configuration counts as no network, because null == true is false. The
                // SecondOption connection type also blocks sending.
                val isNetworkOk = networkConfiguration?.isNetworkTrafficEnabled == true &&
                        networkStrategy !is NetworkConnectionType.SecondOption

                // The batch size and oversize state are read from the controller on each
                // recomputation, so changes to them alone trigger no emission.
                val batchSize = controller.networkConfigure.batchSize.count
                // The oversize state only appears in the log line below and does not affect the
                // decision.
                val oversizeState = controller.getOversizeState().value
                // For example, with batch size 50, an awaiting emitter and a usable network, 50
                // events send at once and 12 wait until idle has finished. Zero events never send.
                val isTimeToSend = emitterState is EmitterState.Awaiting && isNetworkOk &&
                        (count >= batchSize || (count > 0 && isIdleFinished))

                Logger.v(
                    "EMITTER",
                    "Emitter, is time to send Events:$isTimeToSend," +
                            " emitterState:${emitterState.javaClass.simpleName}," +
                            " oversizeState:${oversizeState.javaClass.simpleName}," +
                            " isNetworkOk:$isNetworkOk," +
                            " count:$count," +
                            " batchSize:$batchSize," +
                            " isIdleFinished:$isIdleFinished"
                )

                isTimeToSend
            }
        )
    }
}
