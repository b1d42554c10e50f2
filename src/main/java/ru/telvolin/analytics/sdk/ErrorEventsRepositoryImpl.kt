/*
 * Stores error events through ErrorEventDao as ErrorEventEntity rows and reads them back as
 * EmitterEvent. Nearly every call runs inside runCatching, so DAO failures never reach callers:
 * getCount and getErrors log the error and return 0 or an empty list, while writes, deletes and
 * the reset fail silently. insertAll and updateSendingStatusForEvent both write through update.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import ru.telvolin.analytics.sdk.logger.Logger

internal class ErrorEventsRepositoryImpl(
    private val errorEventDao: ErrorEventDao,
    private val cachedCrashesSource: ValueStore,
) : ErrorEventsDao {
    override suspend fun insertAll(list: List<EmitterEvent>): List<EmitterEvent> {
        // Each event is copied with isSending false and written one at a time. The returned copies
        // come back even when a write failed, because update swallows the error.
        return list.map { updateSendingStatusForEvent(it, newIsSending = false) }
    }

    suspend fun updateSendingStatusForEvent(
        emitterEvent: EmitterEvent,
        newIsSending: Boolean,
    ): EmitterEvent {
        return emitterEvent.copy(
            isSending = newIsSending
        ).also { update(it) }
    }

    override suspend fun resetStatusSending() {
        // If this fails, the caller gets no signal that the sending flags were left unchanged.
        runCatching { errorEventDao.resetSendingEvents() }
    }

    override fun getCountFlow(): Flow<Int> {
        return errorEventDao
            .getEventFlow()
            .map { it ?: 0 }
            .catch { emit(0) }
    }

    override suspend fun getCount(): Int {
        return runCatching { errorEventDao.countEvents() }
            .onFailure {
                Logger.e("ERRORS_CACHE", "Can't count errors", it)
            }
            .getOrDefault(0)
    }

    override suspend fun getErrors(): List<EmitterEvent> {
        return runCatching {
            errorEventDao.getSendingEvents().map {
                // If any row fails to map, the whole result falls back to an empty list.
                EmitterEvent(it.event, it.eventId, it.attemptNumber, it.isSending)
            }
        }.onFailure {
            Logger.e("ERRORS_CACHE", "Parse error", it)
        }.getOrDefault(emptyList())
    }

    override suspend fun deleteEvents(events: List<EmitterEvent>) {
        runCatching {
            // Rows are matched only by eventId; the other fields are ignored.
            errorEventDao.deleteEventsByIds(events.map { it.eventId })
        }
    }

    /**
     * The "ma_cr_fn" param (the crash file) is taken out of the event before it is stored, so the
     * stored event never carries it; getValue on that name runs only if the insert returns a
     * non-negative id and the name is not empty.
     */
    override suspend fun addEvent(event: EmitterEvent, limit: Int) {
        runCatching {
            val filePathName = event.event.mmEvent.contentObject["ma_cr_fn"] as? String
            if (filePathName != null)
                // The key is removed from the caller's own contentObject map, so the passed event
                // is changed too.
                event.event.mmEvent.contentObject.remove("ma_cr_fn")
            val processEvent =
                ErrorEventEntity(event.event, event.eventId, event.attemptNumber, event.isSending)
            val newId = errorEventDao.insertWithLimit(processEvent, limit)
            if (newId >= 0L && filePathName != null && filePathName.isNotEmpty()) {
                cachedCrashesSource.getValue(filePathName)
            }
        }
    }

    suspend fun update(emitterEvent: EmitterEvent) {
        runCatching {
            // Failures are swallowed here, so callers cannot tell whether the row was written.
            errorEventDao.insertEvent(
                ErrorEventEntity(
                    emitterEvent.event,
                    emitterEvent.eventId,
                    emitterEvent.attemptNumber,
                    emitterEvent.isSending
                )
            )
        }
    }
}
