/*
 * Stores emitter events in a local cache through CommonEventDao, copying EmitterEvent and
 * CommonEventEntity into each other field by field. Writes and deletes run inside runCatching, so
 * any exception they throw is dropped silently. Reads log the error and fall back to 0 or an empty
 * list instead. Only addEvent takes the mutex.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.telvolin.analytics.sdk.logger.Logger

internal class CommonEventsRepositoryImpl(
    private val commonEventDao: CommonEventDao,
    private val sessionWithRemovedEventDao: SessionWithRemovedEventDao
) : CommonEventsDao {

    private val mutex = Mutex()

    override suspend fun addEvent(event: EmitterEvent, limit: Int) {
        runCatching {
            mutex.withLock {
                val eventToDelete = CommonEventEntity(
                    event = event.event,
                    eventId = event.eventId,
                    attemptNumber = event.attemptNumber,
                    isSending = event.isSending
                )
                // Each (key, value) pair returned by the capped insert goes to
                // incrementRemovedCount while the lock is still held. This means no other addEvent
                // can run between an insert and its counter updates.
                val removed = commonEventDao.insertEventWithLimit(
                    event = eventToDelete,
                    limit = limit
                )
                removed.forEach { (key, value) ->
                    sessionWithRemovedEventDao.incrementRemovedCount(key, value)
                }
            }
        }
    }

    override suspend fun getCount(): Int {
        return try {
            commonEventDao.countEvents()
        } catch (ex: Throwable) {
            Logger.e("EVENTS_CACHE", "Can't count events", ex)
            // Callers get the same 0 for an empty cache and for a failed count.
            0
        }
    }

    override suspend fun getEventsBatch(limit: Int): List<EmitterEvent> {
        return try {
            val eventRaws = commonEventDao.getSendingEventsWithLimit(limit)
            eventRaws.map { eventRaw ->
                EmitterEvent(
                    event = eventRaw.event,
                    eventId = eventRaw.eventId,
                    attemptNumber = eventRaw.attemptNumber,
                    isSending = eventRaw.isSending
                )
            }
        } catch (ex: Throwable) {
            Logger.e("EVENTS_CACHE", "Parse error", ex)
            // A failure anywhere in the batch discards the whole batch, not just the bad row.
            emptyList()
        }
    }

    override fun getCountFlow(): Flow<Int> {
        // A null count from the DAO becomes 0. After an error, catch emits one 0 and the flow then
        // completes, so it stops observing changes.
        return commonEventDao.observeCount().map { it ?: 0 }
            .catch {
                emit(0)
            }
    }

    override suspend fun updateEvents(listOfEvent: List<EmitterEvent>) {
        runCatching {
            val eventsToDelete = listOfEvent.map { event ->
                CommonEventEntity(
                    event = event.event,
                    eventId = event.eventId,
                    attemptNumber = event.attemptNumber,
                    isSending = event.isSending

                )
            }
            // The entities keep their ids, so each insert replaces the stored row.
            eventsToDelete.forEach { commonEventDao.insertEvent(it) }
        }
    }

    override suspend fun resetStatusSending() {
        runCatching {
            commonEventDao.resetSendingEvents()
        }
    }

    override suspend fun deleteEvents(ids: List<Long>) {
        runCatching {
            // The ids are copied into a new ArrayList before being passed to the DAO.
            commonEventDao.deleteEventsByIds(ArrayList(ids))
        }
    }
}
