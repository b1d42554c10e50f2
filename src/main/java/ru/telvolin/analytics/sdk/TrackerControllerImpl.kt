package ru.telvolin.analytics.sdk

import android.location.Location
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.analytics.sdk.events.contract.ETypeInternal
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Class to control the operation of the library for tracking events and errors.
 * @property crashesRepository repository of errors
 * @property emitterEventController event management controller
 * @property sessionController session management controller
 * @property autoDataRepository event auto-collection controller
 * @property dispatchers coroutine dispatchers
 */
internal class TrackerControllerImpl constructor(
    private val dispatchers: DispatcherHolder,
    private val emitterEventController: EventDataSource,
    private val sessionController: WebSessionProvider,
    private val autoDataRepository: AutoDataSource,
    crashesRepository: CrashCollectorImpl
) : Tracker {

    private val crashesRepository: EventBufferController

    private val started = AtomicBoolean(false)

    // mutable поток событий, который сигнализирует о том, что появилось новое событие в системе, которое нужно сохранить
    private val eventsFlow = MutableSharedFlow<InternalEvent>()

    var config: TrackerCommand = TrackerCommand()
    val lock = Any()

    init {
        this.crashesRepository = crashesRepository

        Logger.v(TAG, "init")

        // Sessions left open are cleared in the background; this is not awaited, so it may still
        // be running when the collectors below start.
        closeAllActiveSessions()

        applyLoggerConfig()
        applySessionConfig()

        // запускаем проверку новых событий
        initProcessedEvents()

        // запускаем проверку новых сессий
        initNewSessionCheck()

        // запускаем проверку cross link событий
        initCrossLinkEvents()

        Logger.v(TAG, "init complete")
    }

    private fun createScope() : CoroutineScope {
        return CoroutineScope(SupervisorJob() + dispatchers.dispatcher)
    }

    /**
     * Запуск полученных событий
     */
    private fun initProcessedEvents() {
        val jobController = CoroutineScope(Job() + dispatchers.dispatcher)
        // Started undispatched, so the collector subscribes before init returns: MutableSharedFlow()
        // has no replay and no buffer, so each emit suspends until this collector takes the event,
        // but an event emitted while nothing collects is dropped.
        jobController.launch(start = CoroutineStart.UNDISPATCHED) {
            eventsFlow.collect { event ->
                val resumed = isStarted()
                Logger.v(TAG, "Tracker on new process:" + event + ", resumed:" + resumed)
                // Events that arrive before start() are dropped here rather than kept, so anything
                // tracked before start() is never saved.
                if (resumed) {
                    // The event is filled on the dispatcher before saving; if filling or saving
                    // one event throws, it is logged and later events from eventsFlow are still
                    // collected.
                    try {
                        val preparedEvent = withContext(dispatchers.dispatcher) {
                            autoDataRepository.fillEvent(withSession(withStackCut(event)))
                        }
                        saveEvent(preparedEvent)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Logger.d(TAG, "Tracker failed to process event: $e")
                    }
                }
            }
        }
    }

    /**
     * Запуск проверки изменения сессии
     */
    private fun initNewSessionCheck() {
        val jobController = CoroutineScope(Job() + dispatchers.dispatcher)
        jobController.launch {
            sessionController.getStateFlow().collect { sid ->
                Logger.v(TAG, "Tracker on new sid:$sid")
                // An empty sid means no open session, so nothing is flushed and no fingerprint
                // event is sent; each non-empty sid flushes pending events and sends one
                // fingerprint test event.
                if (sid.isNotEmpty()) {
                    emitterEventController.sendAll()
                    sendFingerprintTestEvent()
                }
            }
        }
    }
    /**
     * Обработка стыковочных событий
     */
    private fun initCrossLinkEvents() {
        val jobController = CoroutineScope(Job() + dispatchers.dispatcher)
        jobController.launch {
            sessionController.getEventFlow().collect { event ->
                emitCrossPlatformEvent(event)
            }
        }
    }


    /**
     * Обновление стала трекера
     */
    override fun createTracker(value: TrackerCommand) {
        // Equal configs return early, so the logger and crash settings are not re-applied and
        // crash files are not flushed or cleared again.
        if (config == value) return
        Logger.v(TAG, "Tracker config update begin")

        // Only the assignment is under lock; the apply calls below read config without it, so a
        // concurrent update may be applied with another caller's value.
        synchronized(lock) {
            config = value
        }
        applyLoggerConfig()
        applySessionConfig()

        Logger.v(TAG, "Tracker config update complete $value")
    }

    /**
     * Установка местоположения User-а по широте и долготе
     * @param latitude широта
     * @param longitude долгота
     */
    override fun setLocation(latitude: Double?, longitude: Double?) {
        val jobController = createScope()
        jobController.launch {
            autoDataRepository.fetchLocationInfo(latitude, longitude)
            Logger.d(TAG, "setLocation latitude -> $latitude| longitude -> $longitude" )
        }
    }

    /**
     * Установка местоположения User-а по Location
     * @param location
     */
    override fun setLocation(location: Location?) {
        val jobController = createScope()
        jobController.launch {
            autoDataRepository.fetchLocationData(location)
            Logger.d(TAG, "setLocation latitude -> ${location?.latitude}| longitude -> ${location?.longitude}")
        }
    }

    /**
     * Старт обработки событий и ошибок и запуск инициализации сессии
     */
    override fun start() {
        // compareAndSet makes start() run its body only once per instance; a second call does
        // nothing, even from another thread.
        if (started.compareAndSet(false, true)) {
            Logger.v(TAG, "started")

            // Session start, the install event and the crash replay run in separate scopes, so
            // their order is not fixed and a failure in one does not cancel the others.
            // The session is opened (or the stored one taken up) with its event index at zero.
            createScope().launch {
                sessionController.getActiveSessionForEvent(true)
            }

            createScope().launch {
                sendInstallationEventIfNeeded()
            }

            // отправляем все ошибки
            createScope().launch {
                // getEvents() may return null, which is treated like an empty list; each stored
                // crash becomes an error event pushed through eventsFlow.
                val events = crashesRepository.getEvents()
                Logger.v(TAG, "crashes size:${events?.size}")
                events?.let { crashes ->
                    crashes.toErrorEvents().map { emitCrashEvent(it) }
                }
            }
        }
    }

    /**
     * Добавление контекста сессии для общей аналитики
     * @param ssoState текущее состояние авторизации в экосистеме
     * @param env значение crossLink
     */
    override fun sendAuthenticationEvent(ssoState: String, env: String?) {
        // A null env is sent as an empty crossLink, so the field is never null.
        val internalEvent =
            InternalEvent(
                mmEvent = InternalMmEvent(
                    event = "cross_auth",
                    eventType = ETypeInternal.Log().value,
                    crossLink = env?:""
                ), meta = InternalMeta(
                    appMeta = InternalAppMeta(
                        authState = ssoState
                    )
                )
            )

        Logger.d(TAG, "Tracker on cross-auth event state:$ssoState, $env")
        Logger.d(TAG, "Tracker on new event $internalEvent")
        processEvent(internalEvent)
    }

    /**
     * Отправка события
     * @param event событие аналитики
     */
    override fun track(event: Event) {
        Logger.d(TAG, "Tracker on new event $event")
        processEvent(event.toEventData())
    }

    /**
     * Отправка события
     * @param event событие аналитики v2
     */
    override fun track(event: ru.telvolin.analytics.sdk.publicapi.event2.Event2) {
        Logger.d(TAG, "Tracker on new event $event")
        processEvent(event.toTrackerEvent())
    }

    /**
     * Отправка простого пользовательского события
     * @param eventName название события
     */
    override fun track(eventName: String) {
        val simpleEvent = Event2.CustomEvent(eventName)
        Logger.d(TAG, "Tracker on new event $simpleEvent")
        processEvent(simpleEvent.toTrackerEvent())
    }

    /**
     * Отправка пользовательского события с параметром
     * @param eventName название события
     * @param key ключ
     * @param value значение
     */
    override fun track(eventName: String, key: String, value: Any?) {
        val simpleEvent = Event2.CustomEvent(eventName, customDimensions = buildMap { value?.let { put(key, it) } })
        Logger.d(TAG, "Tracker on new event $simpleEvent")
        processEvent(simpleEvent.toTrackerEvent())
    }

    /**
     * Отправка пользовательского события с параметрами
     * @param eventName название события
     * @param map параметры события
     */
    override fun track(eventName: String, map: Map<String, Any>) {
        val simpleEvent = Event2.CustomEvent(eventName, customDimensions = map)
        Logger.d(TAG, "Tracker on new event $simpleEvent")
        processEvent(simpleEvent.toTrackerEvent())
    }

    override fun track(eventName: String, vararg pair: Pair<String, Any?>) {
        val simpleEvent = Event2.CustomEvent(eventName, customDimensions = pair.mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
        Logger.d(TAG, "Tracker on new event $simpleEvent")
        processEvent(simpleEvent.toTrackerEvent())
    }

    /**
     * Отправка события
     * @param event событие аналитики
     */
    private fun processEvent(event: InternalEvent) {
        Logger.v(TAG, "Tracker process:$event")
        // Each call makes its own scope so emit can suspend until the collector accepts the event
        // without blocking the caller; events sent from one thread can therefore reach the
        // collector in a different order.
        val jobController = createScope()
        jobController.launch {
            eventsFlow.emit(event)
        }
    }

    /**
     * Обеспечивает доставку 1 тестового события с заданным содержимым после сессии, открывшейся после начала инициализации
     */
    private suspend fun sendFingerprintTestEvent() {
        val fingerprint = autoDataRepository.fetchFingerprint()
        val mmEvent = InternalMmEvent(
            event = "log_fp",
            eventType = ETypeInternal.Log().value,
            ecommerce = hashMapOf(
                Pair(
                    "fingerprint_app_sep",
                    fingerprint.fingerprintTestHash
                )
            )
        )

        // The fingerprint hash goes into ecommerce and the raw fingerprint into appStatic, so one
        // event carries both values.
        val meta = InternalEvent(
            mmEvent = mmEvent,
            meta = InternalMeta(
                appStatic = InternalAppStatic(
                    fingerprintTests = fingerprint.fingerprintTest
                )
            )
        )
        Logger.v(TAG, "Tracker on logEvent:$meta")
        eventsFlow.emit(meta)
    }

    /**
     * Отправка события установки, если источник автоданных это подтверждает
     */
    private suspend fun sendInstallationEventIfNeeded() {
        // isFirstLaunch() gates the install event, so it is sent only when the auto-data source
        // reports a first launch.
        autoDataRepository.isFirstLaunch().takeIf { it }?.let {
            sendInstallationEvent()
        }
    }

    /**
     * Метод отправки события установки.
     */
    private suspend fun sendInstallationEvent() {
        val installationEvent = getEventInstallation()
        Logger.d(TAG, "Tracker on installationEvent:$installationEvent")
        eventsFlow.emit(installationEvent)
    }

    private fun closeAllActiveSessions() {
        val jobController = createScope()
        jobController.launch {
            sessionController.clearSession()
        }
    }

    /**
     * Метод отправки события ошибки
     */
    private suspend fun emitCrashEvent(data: InternalEvent) {
        Logger.d(TAG, "Tracker on crashEvent:$data")
        eventsFlow.emit(data)
    }

    companion object {
        /**
         * True for events whose type is either Log or Install; comparison uses the type value, so
         * any new instance of those types matches.
         */
        fun isLogOrInstallEvent(event: InternalEvent) = event.mmEvent.eventType == ETypeInternal.Log().value ||
            event.mmEvent.eventType == ETypeInternal.Install().value
    }

    /**
     * Применение настроек логгера
     */
    @Synchronized
    private fun applyLoggerConfig() {
        // A null delegate keeps the current logger delegate; the log level is always replaced.
        config.delegate?.let {
            Logger.delegate = it
        }
        Logger.logLevel = config.level
    }

    /**
     * Применение настроек сбора ошибок
     */
    private fun applySessionConfig() {
        // The crash limit comes from filesBatchSize; then stored crashes are flushed when enabled
        // and cleared when disabled.
        crashesRepository.addListener(
            CrashConfiguration(config.filesBatchSize, 100, 10, 30, 5000)
        )
        if (config.crashesEnabled) crashesRepository.flush() else crashesRepository.clear()
    }

    // установки события по автоматическим данным
    private suspend fun getEventInstallation(): InternalEvent {
        val name = ETypeInternal.Install().value
        return InternalEvent(
            mmEvent = InternalMmEvent(
                event = "install",
                eventType = name,
                ecommerce = HashMap<String, Any?>().apply {
                    // When fetchEventData() returns null the install event still goes out, with an
                    // empty ecommerce map.
                    val metaEvent = autoDataRepository.fetchEventData()
                    metaEvent?.let {
                        put("install_referrer", it.installReferrer)
                        put("referrer_click_timestamp_seconds", it.refClickTsSec)
                        put("referrer_click_timestamp_server_seconds", it.refClickTsServerSec)
                        put("install_begin_timestamp_seconds", it.installBeginTsSec)
                        put("install_begin_timestamp_server_seconds", it.installBeginTsServerSec)
                        put("install_version", it.installVersion)
                        put("google_play_instant", it.googlePlayInstant)
                        put("hms_grc_country_code", it.hmsGrsCountryCode)
                    }
                }
            )
        )
    }

    // добавления стыковочного события
    private suspend fun emitCrossPlatformEvent(value: String) {
        val data =
            InternalEvent(
                mmEvent = InternalMmEvent(
                    event = "cross_platform",
                    eventType = ETypeInternal.Log().value,
                    crossLink = value
                )
            )

        Logger.d(TAG, "Tracker on crossPlatformEvent:$data")
        eventsFlow.emit(data)
    }

    /**
     * The active session (its event index counted) goes into the event's meta; error events keep
     * the session they carry (a crash's).
     */
    private suspend fun withSession(event: InternalEvent): InternalEvent {
        if (event.mmEvent.eventType == ETypeInternal.Error().value) return event
        val s = sessionController.getActiveSessionForEvent(false) ?: return event
        return event.copy(meta = event.meta.copy(session = InternalMetaSession(s.sessionId, s.eventIndexInSession, s.sessionActivationsCount, s.sessionCount.toInt())))
    }

    /** The event's stack trace is cut to the tracker's limit. */
    private fun withStackCut(data: InternalEvent): InternalEvent = data.mmEvent.run {
        if (stackTrace.length <= config.stackTraceLimit) data
        else data.copy(mmEvent = InternalMmEvent(timestamp, event, eventType, title, crossLink, stackTrace.take(config.stackTraceLimit), contentObject, ecommerce))
    }

    private suspend fun saveEvent(data: InternalEvent) {
        Logger.v(TAG, "Tracker save:$data")
        emitterEventController.handleEvent(data)
    }

    private fun isStarted(): Boolean {
        return started.get()
    }

}

private const val TAG = "TRACKER"
