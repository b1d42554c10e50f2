/*
 * Drives the common-event and error-event DAOs of a Room AnalyticsDatabase built on the
 * Robolectric application. Inserts go through the methods that take a limit. Fetching rows for
 * sending marks them as sending, so a second fetch gets nothing until the rows are deleted.
 */
package ru.telvolin.analytics.sdk.persistence

import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.telvolin.analytics.sdk.CommonEventEntity
import ru.telvolin.analytics.sdk.ErrorEventEntity
import ru.telvolin.analytics.sdk.InternalEvent
import ru.telvolin.analytics.sdk.InternalMmEvent

/** Events are stored in the SDK's Room database (common_events, error_events) and handed out for sending. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsDatabaseTest {
    private val db = Room.databaseBuilder(
        RuntimeEnvironment.getApplication(), AnalyticsDatabase::class.java, "flow.analytics.db"
    ).build()

    private fun event(name: String) = InternalEvent(mmEvent = InternalMmEvent(event = name))

    @Test
    fun commonEventIsStoredAndHandedOutOnce() = runBlocking {
        val dao = db.commonEventDao()
        dao.insertEventWithLimit(CommonEventEntity(event("open"), 0, 0, false), 10)
        // Fetching for sending flags the row isSending, so the next call returns an empty list.
        val batch = dao.getSendingEventsWithLimit(10)
        assertEquals("open", batch.single().event.mmEvent.event)
        assertTrue(batch.single().isSending)
        assertEquals(0, dao.getSendingEventsWithLimit(10).size)
        dao.deleteEventsByIds(arrayListOf(batch.single().eventId))
        assertEquals(0, dao.countEvents())
    }

    @Test
    fun storageLimitDropsTheOldestAndCountsItByName() = runBlocking {
        val dao = db.commonEventDao()
        // With a limit of 2, the third insert drops the oldest row and returns how many rows were
        // dropped per event name, here first=1.
        dao.insertEventWithLimit(CommonEventEntity(event("first"), 0, 0, false), 2)
        dao.insertEventWithLimit(CommonEventEntity(event("second"), 0, 0, false), 2)
        val dropped = dao.insertEventWithLimit(CommonEventEntity(event("third"), 0, 0, false), 2)
        assertEquals(mapOf("first" to 1), dropped)
        assertEquals(listOf("second", "third"), dao.getEventsWithLimit(10).map { it.event.mmEvent.event })
    }

    @Test
    fun errorEventIsStoredAndSentOnce() = runBlocking {
        val dao = db.errorEventDao()
        dao.insertWithLimit(ErrorEventEntity(event("crash"), 0, 0, false), 10)
        assertEquals("crash", dao.getSendingEvents().single().event.mmEvent.event)
        // The error row is already marked sending, yet countEvents still counts it: handing a row
        // out does not delete it.
        assertEquals(0, dao.getEventsForSending().size)
        assertEquals(1, dao.countEvents())
    }
}
