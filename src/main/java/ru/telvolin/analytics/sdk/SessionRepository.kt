/*
 * Repository contract expressed in Session and SessionConfiguration models rather than entities.
 * Every method suspends except observeSession.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow

/**
 * Stored sessions, their configuration and the sessions whose events the storage limit dropped.
 */
internal interface SessionRepository {
    /** Sessions still active. */
    suspend fun getAllSessions(): List<Session>

    /** The newest active session, or null. */
    suspend fun getLastSession(): Session?

    /** Inserts the session, or replaces the stored one with the same index. */
    suspend fun insertSession(session: Session)

    suspend fun insertSessionConfigEntry(configuration: SessionConfiguration)

    /**
     * The flow can emit null, so collectors must handle the case of no configuration.
     */
    fun observeSession(): Flow<SessionConfiguration?>

    suspend fun getSessions(): List<SessionWithRemovedEvent>

    /**
     * Takes what getSessions returns, so callers can delete exactly the rows they read.
     */
    suspend fun deleteSessions(sessions: List<SessionWithRemovedEvent>)
}
