package ru.telvolin.analytics.sdk

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Обеспечивает сессионность сервиса.
 * Формирует запросы веб сессий.
 * Является основным источником данных по сессии.
 * Сессия - набор логически связанных событий (действий пользователя) в определённый интервал времени.
 * Завершение сессии управляется настройками - [SessionConfiguration.backgroundTimeout],
 * [SessionConfiguration.activeTimeout], [SessionConfiguration.lifetime],
 * которые приводятся к диапазону 900..86400 секунд при обновлении конфигурации.
 */
internal class SessionControllerImpl(
    private val dispatchers: DispatcherHolder,
    private val elapsedTimeSource: TimestampSource,
    private val systemCurrentTimeSource: TimestampSource,
    private val sessionRepository: SessionRepository,
    private val lifecycle: FlowProvider,
) : WebSessionProvider {

    /**
     * Текущая конфигурация сессии, обновляется из хранилища.
     */
    private var sessionConfig = SessionConfiguration()

    /** Обработчик задачи по закрытию сессии. */
    // Started once (a second start() does nothing), it re-scans the stored sessions every 5 s.
    private val activeMonitor: Job = createScope().launchWithTimeout(CoroutineStart.LAZY, CloseSessionsJob(this))

    /**
     * Мьютекс для блокировки обновления сессии при асинхронных взаимодействиях.
     */
    private val sessionMutex = Mutex()

    /**
     * Состояние процесса на основе жизненного цикла.
     */
    private val isForeground = AtomicBoolean(false)

    /**
     * Мьютекс для блокировки обновления [isForeground] при асинхронных взаимодействиях.
     */
    private val foregroundMutex = Mutex()

    /**
     * Хранилище идентификаторов сессий.
     * При создании новой сессии в поток попадает её идентификатор.
     */
    // The last id is replayed, so a collector that subscribes after the session opened (the
    // tracker's, started concurrently) still sees it.
    private val sessionIdFlow = MutableSharedFlow<String>(replay = 1)

    /** Публичная версия [sessionIdFlow]. */
    override fun getStateFlow(): SharedFlow<String> = sessionIdFlow

    /**
     * Хранилище запросов для веб-сессий.
     * Адреса запрошенных веб страниц укладываются в поток.
     */
    private val webQueryFlow = MutableSharedFlow<String>()

    /** Публичная версия [webQueryFlow]. */
    override fun getEventFlow(): SharedFlow<String> = webQueryFlow

    /**
     * Properties above are set up before this block, so both collectors see ready flows and
     * mutexes. Until the repository emits, sessionConfig keeps its default values.
     */
    init {
        Logger.v("SESSION", "Session init")
        initSessionConfigurationFlow()
        initLifecycleFlow()
        Logger.v("SESSION", "Session init complete")
    }

    /**
     * Обёртка создания scope.
     */
    private fun createScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + dispatchers.getDispatcher())
    }

    override fun clearSession() {
        Logger.v("SESSION", "Session active monitor start")
        // Job.start() returns false and does nothing if the monitor was already started.
        activeMonitor.start()
    }

    /**
     * Устанавливает состояние приложения foreground на основе [FlowProvider.getFlow]
     * и обновляет по нему текущую сессию.
     */
    private fun initLifecycleFlow() {
        createScope().launch {
            lifecycle.flow.collect { isForeground ->
                Logger.v("SESSION", "Session lifecycle collect isForeground:$isForeground")
                // The flag is updated first, so a session created after this point takes the new
                // foreground state.
                setIsForegroundLocked(isForeground)
                setForeground(isForeground)
            }
        }
    }

    /**
     * Происходит наблюдение за обновлением сущности [SessionConfiguration].
     * Любые изменения конфигурации попадают в [sessionConfig].
     */
    private fun initSessionConfigurationFlow() {
        createScope().launch {
            sessionRepository.observeSession().collect { configuration ->
                Logger.v("SESSION", "Session config collect db:$configuration, memory:$sessionConfig")
                if (configuration != null) {
                    sessionConfig = configuration
                }
            }
        }
    }

    /**
     * Генерация запроса к веб-трекеру.
     *
     * @param url который будет присоединён к запросу.
     *
     * @return строка запроса.
     */
    override suspend fun getWebSessionQueryItemAsync(url: String): String {
        Logger.d("SESSION", "Session web query item async url:$url")
        // With no buffer or replay, emit waits until every current subscriber takes the url. With
        // no subscribers it returns at once and the url is dropped.
        webQueryFlow.emit(url)
        return withContext(dispatchers.getDispatcher()) {
            // Not an event: an existing session is returned without changing its index or active
            // time, and nothing is written for it.
            WebSessionQueryItemCoroutine(this@SessionControllerImpl)()
        }
    }

    /**
     * Генерация запроса к веб-трекеру.
     *
     * @param url который будет присоединён к запросу.
     *
     * @return строка запроса.
     */
    override fun getWebSessionQueryItemBlocking(url: String): String {
        Logger.d("SESSION", "Session web query item blocking url:$url")
        // The emit runs in its own coroutine, so the blocked caller never waits on subscribers.
        // The url may therefore be delivered after the id is returned.
        createScope().launch {
            webQueryFlow.emit(url)
        }
        // This blocks the calling thread until the session id is ready.
        return runBlocking {
            withContext(dispatchers.getDispatcher()) {
                WebSessionQueryItemCoroutine(this@SessionControllerImpl)()
            }
        }
    }

    /** Not an event: an existing session is returned without changing its index or active time. */
    internal suspend fun getOrCreateActiveSessionDefault() = getOrCreateActiveSession(false, false)

    internal fun getSystemCurrentTimeSource() = systemCurrentTimeSource

    internal suspend fun getStoredSessions() = sessionRepository.getAllSessions()

    /**
     * Выбор последней сессии, возвращает сессию, если она ещё не истекла.
     * Истёкшая сессия закрывается.
     *
     * @return валидную сессию или null.
     */
    private suspend fun filterValidSession(): Session? {
        Logger.v("SESSION", "Session filter valid")
        // The return inside the inline apply leaves filterValidSession itself, so an expired
        // session yields null.
        return sessionRepository.getLastSession()?.apply {
            if (isSessionExpired(this)) {
                Logger.d("SESSION", "Session close invalid")
                closeSession(this)
                return null
            }
        }
    }

    /**
     * Обновление состояния foreground на основе жизненного цикла.
     * @param on статус приложения.
     */
    private suspend fun setIsForegroundLocked(on: Boolean) {
        foregroundMutex.withLock {
            isForeground.set(on)
        }
    }

    /**
     * Переключение foreground/background состояния актуальной сессии.
     * @param on активность приложения.
     */
    private suspend fun setForeground(on: Boolean): Unit = sessionMutex.withLock {
        Logger.v("SESSION", "Session set foreground:$on")
        val session = filterValidSession()
        if (session != null) {
            val newSession = if (on) {
                session.copy(
                    backgroundTimeStart = 0,
                    isForeground = true,
                    sessionActivationsCount = session.sessionActivationsCount + 1,
                )
            } else {
                session.copy(
                    backgroundCount = session.backgroundCount + 1,
                    backgroundTimeStart = elapsedTimeSource.nowMillis(),
                    isForeground = false,
                )
            }
            sessionRepository.insertSession(newSession)
        }
    }

    /**
     * Предоставляет актуальную сессию для события, при необходимости создаёт новую.
     * @param resetEventIndex сбросить индекс события в сессии вместо его увеличения.
     * @return активную сессию.
     */
    override suspend fun getActiveSessionForEvent(
        resetEventIndex: Boolean,
    ): Session? = sessionMutex.withLock {
        // resetEventIndex is passed as ignoreForeground, so the index is not incremented before it
        // is set to 0. All of this runs under sessionMutex, so events do not interleave, but web
        // queries do not take this lock.
        getOrCreateActiveSession(true, resetEventIndex).apply {
            if (resetEventIndex) {
                eventIndexInSession = 0
            }
        }
    }

    /**
     * Закрывает все сессии из хранилища.
     */
    override suspend fun closeAllActiveSessions() {
        // Every stored session is closed, whether or not it has expired.
        sessionRepository.getAllSessions().forEach { session ->
            closeSession(session)
        }
    }

    /**
     * Обновление конфигурации. Параметры приводятся к допустимым границам перед сохранением.
     * @param query новая конфигурация сессии.
     */
    override suspend fun updateSessionConfig(query: SessionConfiguration) {
        // The stored config is the clamped one. A query with out-of-range values never equals it,
        // so it is written again each time.
        if (sessionConfig == query) {
            return
        }
        Logger.d("SESSION", "Session config update begin")
        validateSessionConfig(query)
        // Values are seconds. For example 600 becomes 900 and 100000 becomes 86400.
        val background = query.backgroundTimeout.coerceIn(900, 86400)
        val foreground = query.activeTimeout.coerceIn(900, 86400)
        // Lifetime has only an upper bound: 100000 becomes 86400, but 60 stays 60.
        val lifetime = query.lifetime.coerceAtMost(86400)
        sessionRepository.insertSessionConfigEntry(
            SessionConfiguration(foreground, background, lifetime, 0L)
        )
        Logger.d("SESSION", "Session config update complete")
    }

    /**
     * Возвращает актуальную сессию или создаёт новую.
     * - Для события обновляет индекс события и время активности.
     * - Новая сессия сохраняется, её индекс и идентификатор берутся из хранилища.
     * @param isEvent сессия получена в контексте событий.
     * @param ignoreForeground не увеличивать индекс события.
     * @return актуальную сессию.
     */
    private suspend fun getOrCreateActiveSession(
        isEvent: Boolean,
        ignoreForeground: Boolean,
    ): Session {
        Logger.v(
            "SESSION",
            "[${android.os.Process.myPid()}] Session get or create, forEvent:$isEvent"
        )
        var newSession = false
        // Если нет актуальной сессии, создаём новую.
        val session = filterValidSession() ?: coroutineScope {
            Session(
                sessionId = UUID.randomUUID().toString(),
                startTimestamp = elapsedTimeSource.nowMillis(),
                lifetime = sessionConfig.lifetime,
                backgroundTimeout = sessionConfig.backgroundTimeout,
                sessionActiveTimeout = sessionConfig.activeTimeout,
                isForeground = isForeground.get(),
            )
        }.also { newSession = true }

        if (isEvent) {
            if (!ignoreForeground) {
                session.eventIndexInSession++
            }
            // Each event restarts the active timeout from now.
            session.sessionActiveTimeStart = elapsedTimeSource.nowMillis()
        }

        // Существующая сессия только обновляется.
        if (!newSession) {
            if (isEvent) {
                sessionRepository.insertSession(session)
            }
            return session
        }

        // The new session's index and id are read back from the repository's last session.
        sessionRepository.insertSession(session)
        val createSession = sessionRepository.getLastSession() ?: run {
            Logger.e("SESSION", "Session fail to save new session id:${session.sessionId}")
            // On this path no id is sent to stateFlow.
            return session
        }
        session.sessionIndex = createSession.sessionIndex
        sessionIdFlow.emit(createSession.sessionId)
        Logger.v(
            "SESSION",
            "Session started new, index:${createSession.sessionIndex}, id:${createSession.sessionId}"
        )

        return session
    }

    /**
     * Завершение сессии: сохраняет закрытую копию сессии.
     * @param oldSession сессия, которая завершается.
     */
    internal suspend fun closeSession(oldSession: Session) {
        // The copy keeps every other field. The closed flag is the only change.
        val newSession = oldSession.copy(
            isActive = false,
        )
        Logger.v(
            "SESSION",
            "Session close index:${newSession.sessionIndex}, id:${newSession.sessionId} start"
        )
        sessionRepository.insertSession(newSession)
        Logger.v("SESSION", "Session closed:$newSession")
    }

    /**
     * Проверяет на истечение сессии.
     * Валидация сессии, учитывается:
     * - общая продолжительность сессии.
     * - продолжительность active сессии.
     * - продолжительность background сессии.
     * - любое отклонение из валидных границ.
     * @param session сущность сессии для теста на истечение по timestamp.
     * @return true, если сессия истекла.
     */
    internal fun isSessionExpired(session: Session): Boolean {
        // This must be the same clock that writes startTimestamp, backgroundTimeStart and
        // sessionActiveTimeStart. Timeouts are in seconds and the stamps in milliseconds, so
        // lifetime 900 means 900000 ms.
        val currentTime = elapsedTimeSource.nowMillis()
        // Branches are checked in order and the first true one wins. A zero start stamp skips its
        // check. The future checks catch a clock that has gone back: with backgroundTimeStart
        // 5000000, now 1000000 and timeout 900, the limit is 900000 + 1000000 = 1900000, which is
        // below 5000000, so the session counts as expired.
        return when {
            // Если текущая сессия старше
            session.startTimestamp > 0 && session.startTimestamp + session.lifetime * 1000 < currentTime -> true
            // Если прошло больше времени, чем таймаут, после перехода в background
            session.backgroundTimeStart > 0 && session.backgroundTimeStart + session.backgroundTimeout * 1000 < currentTime -> true
            // Если время начала background находится в будущем дальше таймаута
            session.backgroundTimeStart > session.backgroundTimeout * 1000 + currentTime -> true
            // Если активное время превышает таймаут
            session.sessionActiveTimeStart > 0 && session.sessionActiveTimeStart + session.sessionActiveTimeout * 1000 < currentTime -> true
            // Если время начала активности находится в будущем дальше таймаута
            session.sessionActiveTimeStart > session.sessionActiveTimeout * 1000 + currentTime -> true
            else -> false
        }
    }

    /**
     * Логирует параметры конфигурации, выходящие за допустимые границы.
     * @param config проверяемая конфигурация.
     */
    private fun validateSessionConfig(config: SessionConfiguration) {
        // These checks only log; the caller does the clamping.
        if (config.backgroundTimeout < 900 || config.backgroundTimeout > 86400) {
            Logger.w(
                "SESSION",
                "Fix background timeout:${config.backgroundTimeout}. Should be in:${900..86400}"
            )
        }
        if (config.activeTimeout < 900 || config.activeTimeout > 86400) {
            Logger.w(
                "SESSION",
                "Fix active timeout:${config.activeTimeout}. Should be in:${900..86400}"
            )
        }
        if (config.lifetime > 86400) {
            Logger.w(
                "SESSION",
                "Fix max lifetime:${config.lifetime}. Can't be greater than:86400"
            )
        }
    }
}
