package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class SessionRepositoryImpl(
    private val sessionDao: SessionDao,
    private val sessionConfigDao: SessionConfigDao,
    private val sessionWithRemovedEventDao: SessionWithRemovedEventDao,
) : SessionRepository {

    /**
     * The list goes to replaceSessions rather than being deleted, and only sessionId, sessionIndex
     * and countRemoved are copied. An empty list is still passed through, and a failure is
     * discarded, so callers cannot tell whether anything was written.
     */
    override suspend fun removeSessionsWithRemovedEventById(list: List<SessionWithRemovedEvent>) {
        runCatching {
            sessionWithRemovedEventDao.replaceSessions(list.map { sessionWithRemovedEvent ->
                SessionWithRemovedEventEntity(
                    sessionId = sessionWithRemovedEvent.sessionId,
                    sessionIndex = sessionWithRemovedEvent.sessionIndex,
                    countRemoved = sessionWithRemovedEvent.countRemoved
                )
            })
        }
    }

    /**
     * Every Session field is copied one to one into SessionEntity; a new field on Session must be
     * added here and in updateSession, or it will not be stored.
     */
    override suspend fun addSession(session: Session) {
        runCatching {
            sessionDao.insertSession(
                SessionEntity(
                    sessionId = session.sessionId,
                    sessionIndex = session.sessionIndex,
                    backgroundTimeStart = session.backgroundTimeStart,
                    backgroundTimeout = session.backgroundTimeout,
                    backgroundCount = session.backgroundCount,
                    isForeground = session.isForeground,
                    sessionActivationsCount = session.sessionActivationsCount,
                    sessionCount = session.sessionCount,
                    eventIndexInSession = session.eventIndexInSession,
                    isActive = session.isActive,
                    sessionActiveTimeStart = session.sessionActiveTimeStart,
                    sessionActiveTimeout = session.sessionActiveTimeout,
                    startTimestamp = session.startTimestamp,
                    lifetime = session.lifetime
                )
            )
        }
    }

    /**
     * All rows from getAllSessions are returned, not only active ones, and a failed read looks the
     * same as an empty table.
     */
    override suspend fun getAllActiveSession(): List<Session> {
        return runCatching {
            sessionDao.getAllSessions().map { it.toSessionData() }
        }.getOrDefault(emptyList())
    }

    override suspend fun getSessionsWithRemovedEvent(): List<SessionWithRemovedEvent> {
        return runCatching {
            sessionWithRemovedEventDao.getRemovedEvents().map { sessionWithRemovedEvent ->
                SessionWithRemovedEvent(
                    sessionId = sessionWithRemovedEvent.sessionId,
                    sessionIndex = sessionWithRemovedEvent.sessionIndex,
                    countRemoved = sessionWithRemovedEvent.countRemoved
                )
            }
        }.getOrDefault(emptyList())
    }

    /**
     * Null covers both "no session stored" and "read failed".
     */
    override suspend fun getNewestSession(): Session? {
        return runCatching {
            sessionDao.getLastSession()?.toSessionData()
        }.getOrNull()
    }

    override suspend fun getActiveNewestSession(): Session? {
        return runCatching {
            sessionDao.getLastActiveSession()?.toSessionData()
        }.getOrNull()
    }

    override suspend fun updateSession(session: Session) {
        runCatching {
            sessionDao.updateSession(
                SessionEntity(
                    sessionId = session.sessionId,
                    sessionIndex = session.sessionIndex,
                    backgroundTimeStart = session.backgroundTimeStart,
                    backgroundTimeout = session.backgroundTimeout,
                    backgroundCount = session.backgroundCount,
                    isForeground = session.isForeground,
                    sessionActivationsCount = session.sessionActivationsCount,
                    sessionCount = session.sessionCount,
                    eventIndexInSession = session.eventIndexInSession,
                    isActive = session.isActive,
                    sessionActiveTimeStart = session.sessionActiveTimeStart,
                    sessionActiveTimeout = session.sessionActiveTimeout,
                    startTimestamp = session.startTimestamp,
                    lifetime = session.lifetime
                )
            )
        }
    }

    /**
     * Every row goes through deleteAllSessions; this method adds no filter on isActive, and on
     * failure it returns normally with rows left in place.
     */
    override suspend fun removeAllNotActiveSession() {
        runCatching {
            sessionDao.deleteAllSessions()
        }
    }

    /**
     * SessionConfigEntity is built by position, so its constructor order (backgroundTimeout,
     * activeTimeout, lifetime, id) must match these arguments.
     */
    override suspend fun updateSessionConfiguration(sessionConfiguration: SessionConfiguration) {
        runCatching {
            sessionConfigDao.insertSessionConfig(
                SessionConfigEntity(
                    sessionConfiguration.backgroundTimeout,
                    sessionConfiguration.activeTimeout,
                    sessionConfiguration.lifetime,
                    sessionConfiguration.id
                )
            )
        }
    }

    /**
     * The catch sits after map, so an error thrown by the DAO flow or by the mapping ends the
     * stream with a single null; after that no further configuration changes are delivered to
     * collectors.
     */
    override fun getSessionConfigurationFlow(): Flow<SessionConfiguration?> {
        return sessionConfigDao.observeSessionConfig().map { sessionConfigEntity ->
            sessionConfigEntity?.let {
                SessionConfiguration(
                    backgroundTimeout = it.backgroundTimeout,
                    activeTimeout = it.activeTimeout,
                    lifetime = it.lifetime,
                    id = it.id
                )
            }
        }.catch {
            // On a read failure the flow emits no configuration instead of failing
            emit(null)
        }
    }

}
