package ru.telvolin.analytics.sdk

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Интерфейс взаимодействия с таблицей SessionWithRemovedEvent
 */
@Dao
internal interface SessionWithRemovedEventDao {
    /**
     * Заменяет информацию о количестве удаленных событий для сессии в базе данных.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceSession(session: SessionWithRemovedEventEntity)

    @Delete
    suspend fun deleteSession(session: SessionWithRemovedEventEntity)

    /**
     * Возвращает информацию о количестве удаленных событий для сессии по id сессии.
     */
    @Query("SELECT * FROM SessionWithRemovedEvent WHERE sessionId = :sessionId")
    suspend fun findSessionById(sessionId: String): SessionWithRemovedEventEntity?

    /**
     * Возвращает информацию о количестве удаленных событий для каждой сессии корзине
     */
    @Query("SELECT * FROM SessionWithRemovedEvent")
    suspend fun getRemovedEvents(): MutableList<SessionWithRemovedEventEntity>

    /**
     * Заменяет информацию о количестве удаленных событий для множества сессий в базе данных.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceSessions(sessions: ArrayList<SessionWithRemovedEventEntity>)

    /**
     * Увеличивает количество удаленных событий для сессии с указанным id
     * @param sessionId id сессии. Гарантированно задан
     * @param countRemoved количество удаленных событий.
     */
    suspend fun incrementRemovedCount(sessionId: String, countRemoved: Int) {
        // When a row exists, the new entity carries the summed count and keeps the stored
        // sessionIndex; without a row, sessionIndex is left at its default.
        val session = findSessionById(sessionId)
        val newSession = when {
            session == null -> SessionWithRemovedEventEntity(
                sessionId = sessionId,
                countRemoved = countRemoved,
            )
            else -> SessionWithRemovedEventEntity(
                sessionId = session.sessionId,
                countRemoved = session.countRemoved + countRemoved,
                sessionIndex = session.sessionIndex
            )
        }
        replaceSession(newSession)
    }

    /**
     * Sessions with no stored row are skipped.
     */
    suspend fun deIncrementRemovedCount(sessionWithRemovedEventEntity: List<SessionWithRemovedEventEntity>) {
        sessionWithRemovedEventEntity.forEach {
            val session = findSessionById(it.sessionId)
            if (session != null) {
                // For example, stored 5 and removed 3 writes 2. Stored 3 and removed 5 does not go
                // negative; the stored row is deleted.
                when (session.countRemoved - it.countRemoved <= 0) {
                    true -> deleteSession(session)
                    else -> replaceSession(
                        SessionWithRemovedEventEntity(
                            sessionId = session.sessionId,
                            countRemoved = session.countRemoved - it.countRemoved,
                            sessionIndex = session.sessionIndex,
                        ),
                    )
                }
            }
        }
    }
}
