/*
 * Translates between the SDK's session models and their stored entities, handing every read and
 * write to three DAOs: one for session rows, one for the session configuration, and one for
 * per-session counts of removed events. Each suspend call runs inside runCatching, so failed
 * writes are dropped silently and failed reads come back as an empty list or null. The
 * configuration is exposed as a Flow that maps each stored entity to a model as it arrives.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Keeps no state beyond the three DAOs, so calls can be made in any order and any number of times.
 */
internal class SessionRepositoryImpl(
    private val sessionDao: SessionEntityDao,
    private val sessionConfigDao: SessionConfigDao,
    private val sessionWithRemovedEventDao: SessionWithRemovedEventDao,
) : SessionRepository {

    /**
     * The reported counts are taken off the stored ones rather than deleted, and only sessionId,
     * sessionIndex and countRemoved are copied. A failure is discarded, so callers cannot tell
     * whether anything was written.
     */
    override suspend fun deleteSessions(list: List<SessionWithRemovedEvent>) {
        runCatching {
            sessionWithRemovedEventDao.deIncrementRemovedCount(list.map { sessionWithRemovedEvent ->
                SessionWithRemovedEventEntity(
                    sessionId = sessionWithRemovedEvent.sessionId,
                    sessionIndex = sessionWithRemovedEvent.sessionIndex,
                    countRemoved = sessionWithRemovedEvent.countRemoved
                )
            })
        }
    }

    /**
     * Several fields change name on the way in: sessionActivationsCount is stored as
     * sessionCountActionForCurrentSession, sessionCount as sessionCountForDevice, and
     * sessionActiveTimeStart as sessionActiveTime. A failed insert is discarded.
     */
    override suspend fun insertSession(session: Session) {
        runCatching {
            sessionDao.insertSession(
                SessionEntity(
                    sessionId = session.sessionId,
                    sessionIndex = session.sessionIndex,
                    backgroundTimeStart = session.backgroundTimeStart,
                    backgroundTimeout = session.backgroundTimeout,
                    backgroundCount = session.backgroundCount,
                    isForeground = session.isForeground,
                    sessionCountActionForCurrentSession = session.sessionActivationsCount,
                    sessionCountForDevice = session.sessionCount,
                    eventIndexInSession = session.eventIndexInSession,
                    isActive = session.isActive,
                    sessionActiveTime = session.sessionActiveTimeStart,
                    sessionActiveTimeout = session.sessionActiveTimeout,
                    startTimestamp = session.startTimestamp,
                    lifetime = session.lifetime
                )
            )
        }
    }

    /**
     * The active sessions (the ones its callers close), and a failed read looks the same as an
     * empty table.
     */
    override suspend fun getAllSessions(): List<Session> {
        return runCatching {
            (sessionDao.findActiveSessions() as List<SessionEntity>).map { it.toSessionData() }
        }.getOrDefault(emptyList())
    }

    /**
     * Copies only sessionId, sessionIndex and countRemoved from each stored row, and a failed read
     * gives the same empty list as having no rows.
     */
    override suspend fun getSessions(): List<SessionWithRemovedEvent> {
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
     * Returns null both when there is no active session and when the read fails, so callers cannot
     * tell these two cases apart.
     */
    override suspend fun getLastSession(): Session? {
        return runCatching {
            (sessionDao.findActiveSession() as SessionEntity?)?.toSessionData()
        }.getOrNull()
    }

    /**
     * Builds exactly the same entity as insertSession, so any change to the field mapping has to
     * be made in both places, or updated rows will differ from inserted ones.
     */
    suspend fun updateSession(session: Session) {
        runCatching {
            sessionDao.updateSession(
                SessionEntity(
                    sessionId = session.sessionId,
                    sessionIndex = session.sessionIndex,
                    backgroundTimeStart = session.backgroundTimeStart,
                    backgroundTimeout = session.backgroundTimeout,
                    backgroundCount = session.backgroundCount,
                    isForeground = session.isForeground,
                    sessionCountActionForCurrentSession = session.sessionActivationsCount,
                    sessionCountForDevice = session.sessionCount,
                    eventIndexInSession = session.eventIndexInSession,
                    isActive = session.isActive,
                    sessionActiveTime = session.sessionActiveTimeStart,
                    sessionActiveTimeout = session.sessionActiveTimeout,
                    startTimestamp = session.startTimestamp,
                    lifetime = session.lifetime
                )
            )
        }
    }

    /**
     * Which rows are deleted depends on the DAO's deleteAllSessions query, and a failure is
     * ignored.
     */
    suspend fun removeAllNotActiveSession() {
        runCatching {
            sessionDao.deleteAllSessions()
        }
    }

    override suspend fun insertSessionConfigEntry(sessionConfiguration: SessionConfiguration) {
        runCatching {
            // The arguments are passed by position, so their order has to match the entity
            // constructor's parameter order, because nothing checks it by name.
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

    override fun observeSession(): Flow<SessionConfiguration?> {
        // The map runs once for every value the DAO flow emits, and a null entity (no stored
        // configuration) becomes a null model.
        return (sessionConfigDao.observeSessionConfig() as Flow<SessionConfigEntity?>).map { sessionConfigEntity ->
            sessionConfigEntity?.let {
                // These arguments are also positional, and activeTimeout comes first here, whereas
                // the entity above is given backgroundTimeout first.
                SessionConfiguration(it.activeTimeout, it.backgroundTimeout, it.lifetime, it.id)
            }
        }.catch {
            // On a read failure the flow emits no configuration instead of failing
            emit(null)
        }
    }

}
