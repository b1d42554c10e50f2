/*
 * Stores analytics events in two tables, common and error, and sends them through the network
 * repository, with each table driven by its own state flow of values such as Awaiting and
 * Retrying. A combined trigger starts a send when a table has rows and its state is Awaiting. A
 * send's result emits Awaiting again, or Retrying with an absolute retry time that a timeout
 * collector turns back into Awaiting once that time has passed. Each handled event restarts an
 * idle timer that also emits Awaiting for common events. Config changes are written to their
 * repositories and read back into fields by collectors, and an oversize state shrinks batches
 * after collectors reject them as too large.
 */
package ru.telvolin.analytics.sdk

import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import ru.telvolin.analytics.sdk.emitter.model.EmitterState
import ru.telvolin.analytics.sdk.emitter.model.EventsOversizeState
import ru.telvolin.analytics.sdk.emitter.model.IdleTimeout
import ru.telvolin.analytics.sdk.events.contract.ETypeInternal
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.network.model.BatchSize

internal class EventEmitter(
    private val commonEventsRepo: CommonEventsDao,
    private val errorEventsRepo: ErrorEventsDao,
    private val configRepository: TrackerDao,
    private val autoDataRepository: AutoDataSource,
    private val networkRepository: MessageRepository,
    sessionRepository: SessionRepositoryImpl,
    private val dispatchers: DispatcherHolder,
    elapsedTimeSource: ElapsedRealtimeClock,
    timeSource: SystemTimeClock,
    private val buildConfig: LibBuildConfig,
) : EventDataSource {

    private val sessionRepository: SessionRepository = sessionRepository
    private val elapsedTimeSource: TimestampSource = elapsedTimeSource
    private val timeSource: TimestampSource = timeSource

    /**
     * These are defaults until the repository flows deliver. The update methods write to the
     * repositories, never to these fields directly.
     */
    private var config = EmitterConfigurationEntity()
    private var networkConfig = SdkConfig()

    /**
     * This is the pending wake-up that ends a common retry wait. The timeout collector cancels it
     * before scheduling a new one, and the idle timer checks whether it is active.
     */
    private var sendEventsJob: Job? = null
    private var sendErrorsJob: Job? = null
    private var idleJob: Job? = null
    /**
     * This is the error request in flight. It is joined before the next request starts, so at most
     * one error request runs at a time.
     */
    private var errorsRequestJob: Job? = null

    /**
     * This holds the last retry timeout in seconds, not a time of day. It is fed back into
     * nextRetryTimeout so each failure lengthens the wait, and a success sets it to null, which
     * restarts the wait at the configured timeout.
     */
    var commonRetryTime: Long? = null

    /**
     * This holds the same seconds value as commonRetryTime, but for error sends.
     */
    var errorRetryTime: Long? = null

    var extras: Map<String, Any>? = null

    private val isSending = MutableStateFlow(true)
    private val oversizeState = MutableStateFlow<EventsOversizeState>(EventsOversizeState.Normal.INSTANCE)
    /**
     * A replay of one lets combine see the latest state. Nothing is emitted here at start, so no
     * common send can happen until the idle timer, sendAll or a retry emits a first state.
     */
    private val commonStateChannel = MutableSharedFlow<EmitterState>(1, 0, onBufferOverflow = BufferOverflow.SUSPEND)
    private val commonState = commonStateChannel.asSharedFlow()
    private val errorStateChannel = MutableSharedFlow<EmitterState>(1, 0, onBufferOverflow = BufferOverflow.SUSPEND)
    private val errorState = errorStateChannel.asSharedFlow()

    /**
     * There is no replay and no buffer, so emit waits until the idle collector takes the event,
     * and it returns at once if there is no collector.
     */
    private val eventsFlow = MutableSharedFlow<InternalEvent>()

    // Emits whether stored common events may be sent now. Repeated trues are kept: the Awaiting
    // that ends a send (the same object again) must start the next one for events stored meanwhile.
    private val commonSendTrigger = combine(
        listOf(
            commonEventsRepo.getCountFlow().distinctUntilChanged(),
            isSending,
            commonState,
            networkRepository.getConfigFlow(),
            networkRepository.getConnectionFlow(),
        )
    ) { values ->
        (values[0] as Int) > 0 && values[1] as Boolean && values[2] is EmitterState.Awaiting
    }

    // Emits whether stored error events may be sent now
    private val errorSendTrigger = combine(
        listOf(
            errorEventsRepo.getCountFlow().distinctUntilChanged(),
            isSending,
            errorState,
            networkRepository.getConfigFlow(),
            networkRepository.getConnectionFlow(),
        )
    ) { values ->
        (values[0] as Int) > 0 && values[1] as Boolean && values[2] is EmitterState.Awaiting
    }

    /**
     * Each access builds a new scope with its own Job, so coroutines launched through it are not
     * tied to one another and are cancelled one by one.
     */
    private val scope
        get() = CoroutineScope(dispatchers.getDispatcher())

    init {
        Logger.v(TAG, "Init")

        startConfigCollector()
        startSessionCollector()
        startNetworkCollector()
        startOversizeCollector()
        startTimeoutCollector()
        startErrorsSender()
        startCommonStateCollector()

        Logger.v(TAG, "Init complete")
    }

    private fun startCommonStateCollector() {
        CoroutineScope(SupervisorJob() + dispatchers.getDispatcher()).launch {
            // Events a send left flagged as sending when the process ended go back to unsent first.
            commonEventsRepo.resetStatusSending()
            // The collector suspends inside sendEvents, so common sends run one at a time.
            commonSendTrigger.collect { ready ->
                if (!ready) return@collect
                sendEvents()
            }
        }
    }

    private fun startConfigCollector() {
        scope.launch {
            // The config field also receives the corrected values that updateConfig stores.
            configRepository.getConfigFlow().collect { config ->
                this@EventEmitter.config = config
            }
        }
    }

    private fun startSessionCollector() {
        scope.launch {
            // Every handled event restarts the idle timer.
            eventsFlow.collect {
                restartIdleJob()
            }
        }
    }

    private fun startNetworkCollector() {
        CoroutineScope(SupervisorJob() + dispatchers.getDispatcher()).launch {
            networkRepository.getConfigFlow().collect { config ->
                networkConfig = config
            }
        }
    }

    private fun startOversizeCollector() {
        scope.launch {
            oversizeState.collect { state ->
                if (state !is EventsOversizeState.High) return@collect
                // High is held for the maximal retry timeout, then dropped back to Normal, so
                // single-event batches are only temporary.
                delay(config.sendRetryTimeoutMax * 1000)
                updateOversizeState(false)
            }
        }
    }

    private fun startTimeoutCollector() {
        CoroutineScope(SupervisorJob() + dispatchers.getDispatcher()).launch {
            // The inner launch lets both state flows be collected at once under one supervisor
            // job.
            launch {
                commonState.collect { state ->
                    if (state is EmitterState.Retrying) {
                        // Cancelling the earlier retry leaves at most one pending wake-up for
                        // common events; Retrying stops the idle job too.
                        sendEventsJob?.cancel()
                        idleJob?.cancel()
                        // state.sendRetryTime is an absolute time in milliseconds, produced by
                        // toRetryTime.
                        sendEventsJob = scheduleCommonRetry(state.sendRetryTime)
                    }
                }
            }
            errorState.collect { state ->
                if (state is EmitterState.Retrying) {
                    sendErrorsJob?.cancel()
                    sendErrorsJob = scheduleErrorRetry(state.sendRetryTime)
                }
            }
        }
    }

    private fun startErrorsSender() {
        scope.launch {
            // Errors left flagged as sending are reset before the first send, as is done for
            // common events.
            errorEventsRepo.resetStatusSending()
            // The error state starts Awaiting: nothing else emits one before a first send.
            emitErrorState(EmitterState.Awaiting)
            errorSendTrigger.collect { ready ->
                if (!ready) return@collect
                // The ready value was read before this wait, so a request can start after the
                // previous one has already emitted Retrying.
                errorsRequestJob?.join()
                errorsRequestJob = sendErrors()
            }
        }
    }

    private suspend fun restartIdleJob() {
        Logger.v(TAG, "Restart idle job")
        // cancelAndJoin lets the old timer finish before the new one is stored, so only one idle
        // timer can emit.
        idleJob?.cancelAndJoin()
        val job = scope.launch {
            // The idle timeout is in seconds: for example, 30 gives a 30000 ms wait.
            delay(config.idleTimeout.timeout * 1000)
            // The idle timer ends no retry wait: only the retry job turns Retrying into Awaiting.
            if (sendEventsJob?.isActive != true) emitCommonState(EmitterState.Awaiting)
        }
        idleJob = job
        job.start()
    }

    private fun scheduleCommonRetry(retryTime: Long): Job = scope.launch {
        // With retryTime 1030000 and now 1010000, the wait is 20 s. A delay of zero or less
        // returns at once, so a time that has already passed ends the wait immediately.
        delay(retryTime - timeSource.nowMillis())
        emitCommonState(EmitterState.Awaiting)
    }

    private fun scheduleErrorRetry(retryTime: Long): Job = scope.launch {
        delay(retryTime - timeSource.nowMillis())
        emitErrorState(EmitterState.Awaiting)
    }

    /**
     * The event is stored first (errors apart, each table within its limit), then the idle timer
     * restarts.
     */
    override suspend fun handleEvent(event: InternalEvent) {
        // The event type is compared with the Error type's value, and each table is capped by its
        // own storage limit.
        if (event.mmEvent.eventType == ETypeInternal.Error().value) {
            errorEventsRepo.addEvent(EmitterEvent(event), config.errorsStorageLimit)
        } else {
            commonEventsRepo.addEvent(EmitterEvent(event), config.eventStorageLimit)
        }
        eventsFlow.emit(event)
    }

    override suspend fun sendAll() {
        // Forcing Awaiting makes the trigger fire if common events are stored, even during a retry
        // wait. The pending retry job is left running.
        emitCommonState(EmitterState.Awaiting)
    }

    override suspend fun updateParams(queryParams: HashMap<String, Any>) {
        this.extras = queryParams
    }

    override suspend fun matchCookies() {
        // result stays false if the request throws. A CancellationException is caught and not
        // rethrown, while any other exception propagates after the log in finally.
        var result = false
        try {
            result = networkRepository.matchCookies(autoDataRepository.getCookieId()).enabled
        } catch (error: CancellationException) {
            // cancellation is not propagated
        } finally {
            Logger.d(TAG, "Cookie matching complete with res:$result")
        }
    }

    override suspend fun updateConfig(newConfig: EmitterConfigurationEntity) {
        // The comparison is against the stored config, which already holds corrected values.
        if (config == newConfig) return
        Logger.v(TAG, "Config update begin")
        validateConfig(newConfig)
        val timeout: IdleTimeout = newConfig.idleTimeout
        // For example, a sendRetryTimeout of 600 with a maximum of 300 becomes 300. An
        // eventStorageLimit of 500 becomes 3000 and 50000 becomes 20000, while idleTimeout and the
        // maximum are kept unchanged.
        val sendRetryTimeout = newConfig.sendRetryTimeout.coerceAtMost(newConfig.sendRetryTimeoutMax)
        val maxRetryTimeout = newConfig.sendRetryTimeoutMax
        val fixedConfig = newConfig.copy(
            eventStorageLimit = newConfig.eventStorageLimit.coerceIn(MIN_EVENT_LIMIT, MAX_EVENT_LIMIT),
            idleTimeout = timeout,
            sendRetryTimeout = sendRetryTimeout,
            sendRetryTimeoutMax = maxRetryTimeout,
        )
        Logger.v(TAG, "Config update:$fixedConfig")
        // The config field picks this up through the config collector.
        configRepository.updateConfig(fixedConfig)
    }

    override suspend fun updateNetworkConfig(newConfig: SdkConfig) {
        if (newConfig.flowId.isEmpty()) {
            throw IllegalArgumentException(
                "FlowId is not initialized. Please pass a not empty value to the MtsAnalyticsConfig(flowId = ...)"
            )
        }
        if (networkConfig == newConfig) return
        var resultConfig = newConfig
        val currentFlowId = networkConfig.flowId
        // Once a flowId is set it is kept: a different new flowId is replaced by the current one,
        // while the other fields of the new config still apply.
        if (currentFlowId.isNotEmpty() && currentFlowId != newConfig.flowId) {
            Logger.w(TAG, "Can't change existed flowId:$currentFlowId in runtime")
            resultConfig = newConfig.copy(flowId = currentFlowId)
        }
        Logger.v(TAG, "Network config update:$resultConfig")
        networkRepository.updateConfig(resultConfig)
    }

    private suspend fun selectBatchSize(eventsLeft: Int): Int {
        val config = networkConfig
        // High sends one event per request and Medium uses BASIC. Normal picks the forced size
        // when the backlog exceeds the limit: for example, with a limit of 1000 and 1500 events
        // left, forcedBatchSize is used.
        return when (oversizeState.value) {
            is EventsOversizeState.High -> BatchSize.SINGLE.count
            is EventsOversizeState.Medium -> BatchSize.BASIC.count
            else ->
                if (eventsLeft > config.forceBatchSizeEventsLimit) config.forcedBatchSize.count else config.batchSize.count
        }
    }

    private suspend fun sendEvents() {
        Logger.v(TAG, "[${android.os.Process.myPid()}] Send events start")
        val eventsLeft = commonEventsRepo.getCount()
        val batchSize = selectBatchSize(eventsLeft)
        // For example, a countRequest of 3 and a batch size of 50 read up to 150 events, which are
        // sent below as three parallel batches of 50.
        val selected = networkConfig.countRequest * batchSize
        Logger.v(
            TAG,
            "Events left:$eventsLeft, selected:$selected, oversizeState:${oversizeState.value::class.java.simpleName}"
        )
        val events = commonEventsRepo.getEventsBatch(selected)

        // No state is emitted here, so the state stays Awaiting and the trigger fires again only
        // when one of its inputs changes.
        if (events.isEmpty()) {
            Logger.d(TAG, "Send events is empty")
            return
        }
        // Sending holds the trigger false until this send's own result is emitted: a stale
        // Awaiting must not resend the events this send writes back before their retry time.
        emitCommonState(EmitterState.Sending)

        var sessionEventId: Long? = null
        // Sessions are read once, sent with the first batch, and deleted only if that batch
        // succeeds.
        val sessions = sessionRepository.getSessions()
        val requests = ArrayList<Deferred<*>>()
        // Filled by the parallel requests below, so the lists are synchronized.
        val sent = Collections.synchronizedList(ArrayList<EmitterEvent>())
        val notSent = Collections.synchronizedList(ArrayList<EmitterEvent>())
        val oversizeResults = Collections.synchronizedList(ArrayList<Boolean>())
        val results = Collections.synchronizedList(ArrayList<Boolean>())

        // supervisorScope returns only after every async has finished, and a failing request does
        // not cancel the others.
        withContext(dispatchers.getDispatcher()) { supervisorScope {
            events.chunked(batchSize).forEachIndexed { index, batch ->
                // Sessions travel with the first batch only
                val attachedSessions = if (index == 0) sessions else emptyList()
                if (index == 0) sessionEventId = batch.first().eventId
                requests += async {
                    val response = networkRepository.sendEvents(batch, attachedSessions, networkConfig)
                    // Failed batches are written back with their attempt counted and the sending
                    // flag cleared.
                    if (response.enabled) sent.addAll(batch) else notSent.addAll(batch.map { it.copy(attemptNumber = it.attemptNumber + 1, isSending = false) })
                    // 413: the batch was too large for the collector
                    oversizeResults.add(response.count == 413)
                    results.add(response.enabled)
                }
            }
        } }

        var success = false
        try {
            // awaitAll rethrows the first request failure, which is logged while success stays
            // false, and the finally block still runs. Success needs every batch to be enabled.
            requests.awaitAll()
            success = results.all { it }
        } catch (error: Throwable) {
            Logger.v(TAG, "Send events request error:$error")
        } finally {
            // This escalates only when every batch got 413. If every request threw, the list is
            // empty, and all counts an empty list as true.
            updateOversizeState(oversizeResults.all { it })
            commonEventsRepo.deleteEvents(sent.map { it.eventId })
            commonEventsRepo.updateEvents(notSent)
            // The sessions are deleted only when the first batch, the one that carried them, was
            // sent.
            if (sent.firstOrNull { it.eventId == sessionEventId } != null) {
                sessionRepository.deleteSessions(sessions)
            }
            // Events that got neither a success nor a failure result
            val lost = events.filter { event ->
                event.eventId !in notSent.map { it.eventId }.toSet() && event.eventId !in sent.map { it.eventId }.toSet()
            }.map { it.copy(isSending = false) }
            // Lost events are written back with the sending flag cleared, so a later send picks
            // them up again.
            commonEventsRepo.updateEvents(lost)
            Logger.v(TAG, "Send events sent/not/lost/total:${sent.size}/${notSent.size}/${lost.size}/${events.size}")
            Logger.d(TAG, "Send events complete with res:$success")
            // A single failed or lost batch makes the whole send Retrying, even though the batches
            // that were sent are already deleted.
            updateCommonState(success)
        }
    }

    private suspend fun sendErrors(): Job {
        Logger.d(TAG, "Send errors start")
        // The count is only logged: getErrors decides which errors are sent.
        val errorsCount = errorEventsRepo.getCount()
        Logger.v(TAG, "Errors left:$errorsCount")
        val errors = errorEventsRepo.getErrors()

        // The request runs in its own scope, and the returned Job lets the sender collector join
        // it.
        return scope.launch {
            val requestData = errors.map { it.applyCount() }.toListMessageRequest()
            val success = try {
                networkRepository.sendErrors(requestData).enabled
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Logger.v(TAG, "Send errors request error:$error")
                false
            }
            if (success) {
                errorEventsRepo.deleteEvents(errors)
            } else {
                // Written back unsent, their attempts counted, for the retry.
                errorEventsRepo.insertAll(errors.map { it.copy(attemptNumber = it.attemptNumber + 1) })
            }
            updateErrorState(success)
        }
    }

    private suspend fun updateCommonState(success: Boolean) {
        if (success) {
            commonRetryTime = null
            Logger.v(TAG, "Update common state:Awaiting")
            commonStateChannel.emit(EmitterState.Awaiting)
        } else {
            // The previous timeout, in seconds, grows the next one, which is capped by
            // sendRetryTimeoutMax.
            val retryTimeout = nextRetryTimeout(commonRetryTime, config.sendRetryTimeout, config.sendRetryTimeoutMax)
            val retryTime = toRetryTime(retryTimeout, timeSource.nowMillis())
            commonRetryTime = retryTimeout
            Logger.v(TAG, "Update common state:Retrying, time:$retryTime")
            commonStateChannel.emit(EmitterState.Retrying(retryTime))
        }
    }

    private suspend fun updateErrorState(success: Boolean) {
        if (success) {
            errorRetryTime = null
            Logger.v(TAG, "Update error state:Awaiting")
            errorStateChannel.emit(EmitterState.Awaiting)
        } else {
            val retryTimeout = nextRetryTimeout(errorRetryTime, config.sendRetryTimeout, config.sendRetryTimeoutMax)
            val retryTime = toRetryTime(retryTimeout, timeSource.nowMillis())
            errorRetryTime = retryTimeout
            Logger.v(TAG, "Update error state:Retrying, time:$retryTime")
            errorStateChannel.emit(EmitterState.Retrying(retryTime))
        }
    }

    /**
     * The argument is true when every batch got 413, which steps the state from Normal to Medium
     * to High, where it stays. False resets the state to Normal, which the oversize collector also
     * uses to leave High.
     */
    private suspend fun updateOversizeState(success: Boolean) {
        val currentState = oversizeState.value
        if (!success) {
            oversizeState.value = EventsOversizeState.Normal.INSTANCE
        } else if (currentState is EventsOversizeState.Medium) {
            oversizeState.value = EventsOversizeState.High.INSTANCE
        } else if (currentState is EventsOversizeState.Normal) {
            oversizeState.value = EventsOversizeState.Medium.INSTANCE
        }
    }

    private fun validateConfig(config: EmitterConfigurationEntity) {
        // These checks only log warnings, and updateConfig applies the corrections.
        if (config.sendRetryTimeout > config.sendRetryTimeoutMax) {
            Logger.w(
                TAG,
                "Fix send-retry timeout:${config.sendRetryTimeout}. " +
                        "Can't be greater than:${config.sendRetryTimeoutMax}"
            )
        }

        if (config.eventStorageLimit !in MIN_EVENT_LIMIT..MAX_EVENT_LIMIT) {
            Logger.w(
                TAG,
                "Fix event storage limit:${config.eventStorageLimit}. Should be in:${MIN_EVENT_LIMIT..MAX_EVENT_LIMIT}"
            )
        }
    }

    /**
     * The retry timeout (seconds) starts at the configured one; after each further failure it is
     * twice the previous one plus a random part of up to as much again, up to the maximum.
     */
    private fun nextRetryTimeout(previous: Long?, start: Long, max: Long): Long =
        DelayUtils.randomizedDelay(previous, start, max)

    /**
     * This converts seconds to an absolute time in milliseconds: with now at 1000000 ms, a 30 s
     * timeout gives 1030000.
     */
    private fun toRetryTime(retryTimeout: Long, now: Long): Long = now + retryTimeout * 1000

    private suspend fun emitCommonState(state: EmitterState) {
        commonStateChannel.emit(state)
    }

    private suspend fun emitErrorState(state: EmitterState) {
        errorStateChannel.emit(state)
    }

    companion object {
        private val TAG = "EMITTER"
        /**
         * These are the bounds into which updateConfig coerces eventStorageLimit.
         */
        private const val MIN_EVENT_LIMIT = 3000
        private const val MAX_EVENT_LIMIT = 20000
    }
}
