/*
 * Sends stored analytics events and error events to the network and reports how each send went.
 * Each of two monitors is launched with coroutineProvider on dispatchers.a(). Each monitor first
 * clears its repository and then collects a boolean StateFlow: commonState for common events and
 * errorState for error events. SendErrorsBatchJob splits error events into chunks and sends each
 * chunk concurrently. It then writes the overall outcome into errorState. SendEventsBatchJob sends
 * one list of events in a single request and records the outcome in lists that the caller
 * provides.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.telvolin.analytics.sdk.emitter.model.EmitterState
import ru.telvolin.analytics.sdk.logger.Logger
import java.util.concurrent.CancellationException

internal class EmitterEventControllerImpl(private val commonEventsRepo: EventsRepository<EmitterEvent>,
                            private val errorEventsRepo: ErrorEventsRepository,
                            private val dispatchers: DispatcherProvider,
                            private val coroutineProvider: CoroutineProvider,
                            private val networkRepository: NetworkRepository,
                            private val autoDataRepository: AutodataRepository,
                            private val config: EmitterConfig,
                            private val networkConfig: NetworkConfig
) {

    /**
     * Only a true value makes TimeToSendEventsMonitor call emitCommonState(Sending); false is
     * logged and ignored.
     */
    private var commonState = MutableStateFlow(false)

    private class TimeToSendEventsMonitor(val emitter: EmitterEventControllerImpl) {
        suspend operator fun invoke() {
            // Stored common events are deleted once each time the monitor starts, before any state
            // value is collected.
            emitter.commonEventsRepo.deleteAllEvents()

            // Collecting a StateFlow never completes on its own, so the coroutine stays suspended
            // here until its scope is cancelled.
            emitter.commonState.collect {
                Logger.v("EMITTER", "Collect TimeToSendEvents:"+ it)
                if (it) emitter.emitCommonState(EmitterState.Sending)
            }
        }
    }

    private fun initTimeToSendEventsMonitoring() {
        coroutineProvider.launch(dispatchers.a()) {
            TimeToSendEventsMonitor(this@EmitterEventControllerImpl).invoke()
        }
    }


    private val errorState = MutableStateFlow(false)



    /**
     * Logs the state and does nothing else, so a Sending emission stores nothing and sends
     * nothing.
     */
    private suspend fun emitCommonState(emitterState: EmitterState) {
        Logger.v("EMITTER", "Emit state:${emitterState}")
    }

    private suspend fun updateErrorState(state: Boolean) {
        // StateFlow ignores a value equal to the current one, so false written after false does
        // not reach the errorState collector again.
        errorState.update {
            state
        }
    }

    private class TimeToSendErrorsMonitor(val emitter: EmitterEventControllerImpl) {
        suspend operator fun invoke() {
            // Error events are cleared before collection starts, so anything stored earlier is
            // dropped on each monitor start.
            emitter.errorEventsRepo.clearAll()

            emitter.errorState.collect(TimeToSendCollector(emitter))
        }
    }

    private fun initTimeToSendErrorsMonitoring() {
        coroutineProvider.launch(dispatchers.a()) {
            TimeToSendErrorsMonitor(this@EmitterEventControllerImpl).invoke()
        }
    }

    private class SendErrorsBatchJob(
        private val events: List<EmitterEvent>,
        private val emitter: EmitterEventControllerImpl,
        private val maxMc: Int
    ) {

        suspend operator fun invoke(sc: CoroutineScope) {
            val jobs = mutableListOf<Deferred<Boolean>>()
            val res = mutableListOf<Boolean>()
            var isSendAll = false
            try {
                events.map {
                    it.applyCount()
                        .putValue("ma_max_mc", maxMc)
                        .putValue("ma_mc_cache_limit", emitter.config.a())
                }.chunked(emitter.networkConfig.c().count).forEach {
                    jobs += sc.async(emitter.dispatchers.a()) {
                        it.toListMessageRequest().run {
                            val sendEvents = it.map { it.eventId }.toCollection(ArrayList())
                            val result = emitter.networkRepository.sendMessages(this, sendEvents, emitter.autoDataRepository.getSdkVersion())
                            if (result.enabled) {
                                // When a chunk's result is enabled, its events are removed by
                                // their ids.
                                emitter.errorEventsRepo.removeByIds(sendEvents)
                            } else {
                                // Otherwise the chunk is passed to deleteByIds as copies, each
                                // with attemptNumber raised by one and isSending set to false.
                                emitter.errorEventsRepo.deleteByIds(it.map { it.copy(attemptNumber = it.attemptNumber.inc(), isSending = false) })
                            }
                            res.add(result.enabled)
                        }
                    }
                }
                jobs.awaitAll()
                // If events is empty, res is empty too, and all() returns true.
                isSendAll =
                    res.all { it == true }
            } catch (e: CancellationException){
                throw e
            } finally {
                // Итог отправки сообщаем всегда, в том числе при ошибке
                Logger.d("EMITTER", "Send errors complete with res:${isSendAll}")
                // On any exception isSendAll is still false, so a failed batch reports false.
                emitter.updateErrorState(isSendAll)
            }
        }
    }

    private class SendEventsBatchJob(
        private val emitter: EmitterEventControllerImpl,
        private val events: List<EmitterEvent>,
        private val badRes: MutableList<Boolean>,
        private val goodResponse: MutableList<Boolean>,
        private val success: MutableList<EmitterEvent>,
        private val fail: MutableList<EmitterEvent>
    ) {
        /**
         * Returns the result of addAll. That is false when events is empty, because the list does
         * not change.
         */
        suspend operator fun invoke(): Boolean {
            val result = run {
                events.toListMessageRequest().run {
                    emitter.networkRepository.sendMessages(this, events.map { it.eventId }.toCollection(ArrayList()), emitter.autoDataRepository.getSdkVersion())
                }
            }
            // The caller's badRes and goodResponse each get one entry per call, so their indexes
            // line up across batches.
            badRes.add(result.count == 413)
            goodResponse.add(result.enabled)
            return if (result.enabled) {
                success.addAll(events)
            } else {
                fail.addAll(events.map { it.copy(attemptNumber = it.attemptNumber.inc(), isSending = false) })
            }
        }
    }
}
