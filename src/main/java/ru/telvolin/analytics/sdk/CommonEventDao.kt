/*
 * Room access to the common_events queue, where the is_sending flag marks rows already claimed by
 * a send batch. insertEventWithLimit keeps the table at the limit by deleting the oldest rows by
 * id before it inserts, and it reports how many rows it dropped for each event name.
 * getSendingEventsWithLimit claims the oldest unsent rows by flagging them. deleteEventsByIds
 * removes rows. resetEventsSending and resetSendingEvents clear the flag so those rows can be
 * picked again.
 */
package ru.telvolin.analytics.sdk

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlin.math.abs

@Dao
internal interface CommonEventDao {

    fun observeCount(): kotlinx.coroutines.flow.Flow<Int?>

    @Query("SELECT * FROM common_events ORDER BY id ASC LIMIT 1")
    suspend fun getOldestEvent(): CommonEventEntity?

    @Insert
    suspend fun insertEvent(event: CommonEventEntity)

    /**
     * Counts only rows not yet claimed by a send batch, unlike countEvents, which counts every
     * row.
     */
    @Query("SELECT COUNT(*) FROM common_events WHERE is_sending = 0")
    suspend fun getEventCounts(): Int

    @Delete
    suspend fun deleteEvent(event: CommonEventEntity)

    /**
     * Oldest unsent rows first, capped at limit, so batches keep insertion order.
     */
    @Query("SELECT * FROM common_events WHERE is_sending = 0 ORDER BY id ASC LIMIT :limit")
    suspend fun getEventsWithLimit(limit: Int): List<CommonEventEntity>

    @Query("""
        UPDATE common_events SET is_sending = 1 WHERE id IN (:ids)
    """)
    suspend fun updateEvents(ids: ArrayList<Long>)

    @Query("SELECT COUNT(*) FROM common_events")
    suspend fun countEvents(): Int

    @Query("DELETE FROM common_events WHERE id IN (:ids)")
    suspend fun deleteEventsByIds(ids: ArrayList<Long>)

    @Query("UPDATE common_events SET is_sending = 0 WHERE id IN (:ids)")
    suspend fun resetEventsSending(ids: ArrayList<Long>)

    @Query("UPDATE common_events SET is_sending = 0 WHERE is_sending = 1")
    suspend fun resetSendingEvents()

    // Drops the oldest events so that the new one fits into the limit; returns how many were dropped per event name
    suspend fun insertEventWithLimit(event: CommonEventEntity, limit: Int): HashMap<String, Int> {
        // Number of rows that must go so the table holds at most limit rows after the insert: with
        // 10 rows and limit 10 this is 1, so one row is deleted and the insert brings the total
        // back to 10.
        val overLimit = countEvents() - (limit - 1)
        val newCountEventMap = HashMap<String, Int>()
        if (overLimit > 0) {
            for (i in 0 until abs(overLimit)) {
                // Each pass removes the oldest row whether or not it is flagged as sending. A null
                // means the table is already empty, so nothing is counted.
                val newCountEvent = deleteAndReturnEventWithSmallestId()
                if (newCountEvent != null){
                    val eventName = newCountEvent.event.mmEvent.event
                    newCountEventMap[eventName] = (newCountEventMap[eventName] ?: 0) + 1
                }
            }
        }
        insertEvent(event)
        return newCountEventMap
    }

    suspend fun deleteAndReturnEventWithSmallestId(): CommonEventEntity? {
        val smallestEvent = getOldestEvent()
        if (smallestEvent != null) {
            deleteEvent(smallestEvent)
        }
        return smallestEvent
    }

    /**
     * The select and the flag update run in one transaction, so the returned rows are exactly the
     * ones marked.
     */
    @Transaction
    suspend fun getSendingEventsWithLimit(limit: Int): List<CommonEventEntity> {
        // The copies carry isSending = true so the returned list matches what updateEvents writes.
        val list = getEventsWithLimit(limit).map { eventEntity ->
            eventEntity.copy(isSending = true)
        }
        val idsList = list.map { it.eventId } as ArrayList<Long>
        updateEvents(idsList)
        return list
    }
}
