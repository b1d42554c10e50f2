/*
 * Room DAO for the error_events queue. Up to 20 unsent rows are fetched oldest first and flagged
 * as sending. Later they are deleted by id, or the flag is cleared to retry them. Inserts first
 * trim the oldest rows so the table stays within a limit.
 */
package ru.telvolin.analytics.sdk

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import kotlin.math.abs

@Dao
internal interface ErrorEventDao {
    @Query("SELECT * FROM error_events WHERE is_sending = 0 ORDER BY id ASC LIMIT 20")
    suspend fun getEventsForSending(): List<ErrorEventEntity>

    /**
     * Returns copies of the fetched rows with the sending flag set, and sets the flag on the same
     * ids in the table; an empty fetch returns an empty list.
     */
    suspend fun getSendingEvents(): List<ErrorEventEntity> {
        val events = getEventsForSending()
        val eventsSend = events.map { ErrorEventEntity(it.event, it.eventId, it.attemptNumber, true) }
        markEventsSent(eventsSend.map { it.eventId })
        return eventsSend
    }

    @Query("UPDATE error_events SET is_sending = 1 WHERE id IN (:eventIds)")
    suspend fun markEventsSent(eventIds: List<Long>)

    @Query("DELETE FROM error_events WHERE id IN (:eventIds)")
    suspend fun deleteEventsByIds(eventIds: List<Long>)

    /**
     * Clears the flag on every in-flight row so the next fetch can pick them up again.
     */
    @Query("UPDATE error_events SET is_sending = 0 WHERE is_sending = 1")
    suspend fun resetSendingEvents()

    /**
     * Deletes the given rows, matched by primary key.
     */
    @Delete
    suspend fun deleteEvents(events: List<ErrorEventEntity>)

    suspend fun insertWithLimit(event: ErrorEventEntity, limit: Int): Long {
        // With limit 100 and 100 rows, 100 - 99 = 1, so one row is deleted before the insert,
        // leaving 100. With 98 rows the result is -1 and nothing is deleted.
        val countEvents = countEvents() - (limit - 1)
        if (countEvents > 0) {
            repeat(abs(countEvents)) {
                // Each call deletes only the single row with the smallest id.
                deleteOldestEvents()
            }
        }
        return insertEventWithCallback(event)
    }

    @Query("SELECT COUNT(*) FROM error_events")
    suspend fun countEvents(): Int

    @Query("DELETE FROM error_events WHERE id = (SELECT MIN(id) FROM error_events)")
    suspend fun deleteOldestEvents()

    /**
     * REPLACE overwrites a row with the same primary key; the returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEventWithCallback(event: ErrorEventEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvent(event: ErrorEventEntity)

    @Transaction
    @Query("SELECT * FROM error_events ORDER BY id")
    fun getEventFlow(): Flow<Int?>
}
