/*
 * Starts the SDK through MTSAnalytics.getInstance against a local collector server and follows
 * events into the collector's batches and the SDK's Room database. Each test uses its own flow id,
 * so batches, database files and sessions of different tests do not mix. The collector URL goes
 * through the analytics.collector.url system property, which must be set before getInstance, and a
 * URL with down/ appended is used where the collector must refuse. Sending and session work run in
 * the background, so every check polls with waitFor rather than asserting at once.
 */
package ru.telvolin.analytics.sdk.publicapi

import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkCapabilities
import androidx.room.Room
import backend.AnalyticsCollector
import backend.StandInServer
import backend.installAnalyticsRoutes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import ru.telvolin.analytics.sdk.CommonEventEntity
import ru.telvolin.analytics.sdk.InternalEvent
import ru.telvolin.analytics.sdk.InternalMmEvent
import ru.telvolin.analytics.sdk.SessionEntity
import ru.telvolin.analytics.sdk.SystemTimeClock
import ru.telvolin.analytics.sdk.UncaughtExceptionsDataSourceImpl
import ru.telvolin.analytics.sdk.events.contract.Parameters
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2
import ru.telvolin.analytics.sdk.publicapi.event2.Event2
import java.net.InetAddress
import java.time.Duration

/** The SDK from its entry point: events tracked are stored, sent in a batch to the collector and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // this part alone, without the app's start
class MTSAnalyticsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val collector = AnalyticsCollector()
    /**
     * Started as the instance is built, and JUnit builds one instance per test, so each test gets
     * a fresh server and collector.
     */
    private val server = StandInServer().apply { installAnalyticsRoutes(collector) }.start()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("analytics.collector.url")
    }

    private fun start(flowId: String, collectorUrl: String) = run {
        // Set before getInstance so that the SDK, once started, sends to this server.
        System.setProperty("analytics.collector.url", collectorUrl)
        MTSAnalytics.getInstance(app, MtsAnalyticsConfig2.Builder(flowId).build())
    }

    /** The SDK's database file, opened (made, if new) at once: a test opens it before the SDK starts, as two
     * connections making or writing the file at once fail with SQLITE_BUSY, and Room then drops its table triggers. */
    private fun db(flowId: String) =
        Room.databaseBuilder(app, AnalyticsDatabase::class.java, "$flowId.analytics.db").build().also { it.openHelper.writableDatabase }

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check()) {
            // On timeout the failure lists the event names received per flow id, which shows
            // whether the events went to another flow or nowhere.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; received: ${collector.batches.mapValues { (k, _) -> collector.eventNames(k) }}" }
            Thread.sleep(100)
        }
    }

    /**
     * Returns the first message with that event name across all batches of the flow; it fails if
     * the flow sent nothing or sent no such event.
     */
    private fun sent(flowId: String, name: String) =
        collector.batches[flowId]!!.flatMap { it.messageRequestList }.first { it.mmEvent.maEvent == name }

    @Test
    fun anEventCarriesTheActiveNetworksConnectionTypeAndAddresses() = runBlocking {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        // Robolectric shadows give the active network Wi-Fi capabilities plus one IPv6 and one
        // IPv4 address, which the asserts expect to find in the event's app meta.
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(network, wifi)
        shadowOf(connectivity).setLinkProperties(network, LinkProperties().apply {
            addLinkAddress(LinkAddress("2001:db8::20/64"))
            addLinkAddress(LinkAddress("192.168.1.20/24"))
        })
        start("flow-network", server.baseUrl).track("online")
        waitFor("the batch") { "online" in collector.eventNames("flow-network") }
        val appMeta = sent("flow-network", "online").mmMeta.appMeta
        assertEquals("WIFI", appMeta.maConnectionType)
        assertEquals("192.168.1.20", appMeta.maDeviceIpv4)
        // The expected IPv6 text is made by InetAddress, so it is Java's formatting of the
        // address, not the short literal written above.
        assertEquals(InetAddress.getByName("2001:db8::20").hostAddress, appMeta.maDeviceIpv6)
    }

    @Test
    fun theTrackerCutsLongStackTracesAndTheSessionControllerClosesExpiredSessionsAndGivesWebItems() = runBlocking {
        val api = start("flow-rules", server.baseUrl)
        // The message alone is twice DEFAULT_STACKTRACE_LENGTH, so the sent trace must be cut, and
        // the assert below demands exactly that length.
        api.track(Event2.ErrorEvent(throwable = IllegalStateException("x".repeat(2 * Parameters.DEFAULT_STACKTRACE_LENGTH))))
        // The test also waits for install and log_fp, which it never tracks itself, so they come
        // from the SDK's own start.
        waitFor("the batch") { listOf("error_tracking", "install", "log_fp").all { it in collector.eventNames("flow-rules") } }
        assertEquals(Parameters.DEFAULT_STACKTRACE_LENGTH, sent("flow-rules", "error_tracking").mmEvent.stackTrace.length)
        // Past its timeouts, with no event to open a new one, the session is closed by the periodic job.
        val sessions = db("flow-rules").sessionEntityDao()
        // This is the session that is open before the clock moves; the web item must name a
        // different one.
        val open = (sessions.findActiveSession() as SessionEntity).sessionId
        // Moves Robolectric's SystemClock two hours ahead, past the session's timeouts, without
        // waiting in real time.
        ShadowSystemClock.advanceBy(Duration.ofHours(2))
        waitFor("the close") { runBlocking { sessions.findActiveSession() == null } }
        // The web session item names the session it opens, and the time.
        val item = api.getWebSessionQueryItemBlocking("https://example.org/")!!
        // The item has the form _ma=<id>.<digits>; for _ma=s2.42 the group is s2. An item that
        // does not match gives null, which fails the assert below.
        val id = Regex("_ma=(.+)\\.\\d+").matchEntire(item)?.groupValues?.get(1)
        // The item is passed as the assert message, so a failure shows what was returned.
        assertTrue(item, id != open && (sessions.findActiveSessions() as List<*>).any { (it as SessionEntity).sessionId == id })
    }

    @Test
    fun trackedEventIsSentToTheCollectorAndDeleted() = runBlocking {
        start("flow-send", server.baseUrl).track("screen_open", mapOf("id" to 7L))
        waitFor("the batch") { "screen_open" in collector.eventNames("flow-send") }
        val sent = collector.batches["flow-send"]!!.flatMap { it.messageRequestList }.first { it.mmEvent.maEvent == "screen_open" }
        assertEquals(app.packageName, sent.mmMeta.appStatic.maApplicationId)
        val dao = db("flow-send").commonEventDao()
        // Deletion follows the server's answer, so it is polled separately after the batch has
        // been seen.
        waitFor("the deletion") { runBlocking { dao.getEventsWithLimit(100).none { it.event.mmEvent.event == "screen_open" } } }
    }

    @Test
    fun aNestedParameterIsSentAsJsonThatParsesBack() = runBlocking {
        // Quotes and a backslash must be escaped for the nested map to arrive as valid JSON.
        val title = "say \"hi\" \\ bye"
        start("flow-json", server.baseUrl).track("quoted", mapOf("item" to mapOf("title" to title)))
        waitFor("the batch") { "quoted" in collector.eventNames("flow-json") }
        // The nested map is sent as the string value of its parameter and is parsed here back into
        // an object.
        val json = sent("flow-json", "quoted").mmEvent.contentObject.mapOfValuesMap.getValue("item").stringValue
        assertEquals(title, JSONObject(json).getString("title"))
    }

    @Test
    fun anEventLeftSendingWhenTheProcessEndedIsSentAfterTheRestart() = runBlocking {
        // The last argument marks the row as sending, as if the process had ended mid-send; the
        // connection is closed before the SDK opens its own.
        db("flow-stuck").apply { commonEventDao().insertEvent(CommonEventEntity(InternalEvent(mmEvent = InternalMmEvent(event = "stuck")), 0, 0, true)) }.close()
        start("flow-stuck", server.baseUrl)
        // The test passes only if start hands such a stuck row out again.
        waitFor("the batch") { "stuck" in collector.eventNames("flow-stuck") }
    }

    @Test
    fun startOpensAStoredSession() = runBlocking {
        val sessions = db("flow-session").sessionEntityDao()
        start("flow-session", server.baseUrl)
        waitFor("the session") { runBlocking { sessions.findActiveSession() != null } }
        assertTrue((sessions.findActiveSession() as SessionEntity).sessionId.isNotEmpty())
    }

    @Test
    fun aStoredSessionBeyondItsTimeoutsIsClosedAtStart() = runBlocking {
        // Its background start lies further ahead of the clock than its timeout allows.
        db("flow-expired").apply { sessionEntityDao().insertSession(SessionEntity("old", 1, backgroundTimeStart = 1_000_000_000_000, backgroundTimeout = 1800, lifetime = 86400)) }.close()
        // A second connection for reading, opened after the first was closed and before the SDK
        // starts.
        val sessions = db("flow-expired").sessionEntityDao()
        start("flow-expired", server.baseUrl)
        // Waits until an active session exists and is not the stored one; null keeps the wait
        // going.
        waitFor("a new session") { runBlocking { (sessions.findActiveSession() as SessionEntity?)?.sessionId.let { it != null && it != "old" } } }
        assertTrue((sessions.findActiveSessions() as List<*>).none { (it as SessionEntity).sessionId == "old" })
    }

    @Test
    fun aLaterFlowIdDoesNotReplaceTheOneInUse() = runBlocking {
        val api = start("flow-kept", server.baseUrl)
        api.track("before_update")
        waitFor("the first batch") { "before_update" in collector.eventNames("flow-kept") }
        // The config update names another flow id, yet the sends below must still go under
        // flow-kept.
        api.updateConfig(MtsAnalyticsConfig2.Builder("flow-other").build())
        api.track("after_update")
        waitFor("the batch") { "after_update" in collector.eventNames("flow-kept") }
        // This is checked only after after_update has arrived, so the update has had its chance to
        // apply.
        assertTrue(collector.eventNames("flow-other").isEmpty())
    }

    @Test
    fun refusedBatchKeepsTheEventsForARetry() = runBlocking {
        val dao = db("flow-refused").commonEventDao()
        // Under the down/ path the collector refuses the batch, so the events must stay in the
        // database.
        start("flow-refused", server.baseUrl + "down/").track("purchase")
        // A refused batch (whichever events it held) is written back unsent, its attempts counted.
        waitFor("the failed attempt") { runBlocking { dao.getEventsWithLimit(100).any { it.attemptNumber >= 1L } } }
        assertTrue(dao.getEventsWithLimit(100).any { it.event.mmEvent.event == "purchase" })
        assertTrue(collector.eventNames("flow-refused").isEmpty())
    }

    @Test
    fun aRefusedBatchIsNotSentAgainBeforeItsRetryTime() = runBlocking {
        val dao = db("flow-once").commonEventDao()
        val api = start("flow-once", server.baseUrl + "down/")
        repeat(5) { api.track("event_$it") }
        waitFor("a refusal") { runBlocking { dao.getEventsWithLimit(100).any { it.attemptNumber >= 1L } } }
        // Two seconds is far shorter than the 30 s retry delay named below, so a second attempt
        // within this window would come too early.
        Thread.sleep(2_000)
        // The retry waits its 30 s: no event has been tried twice.
        assertTrue(dao.getEventsWithLimit(100).all { it.attemptNumber <= 1L })
    }

    @Test
    fun aTrackedEventCarriesTheActiveSession() = runBlocking {
        start("flow-meta", server.baseUrl).track("with_session")
        waitFor("the batch") { "with_session" in collector.eventNames("flow-meta") }
        val session = collector.batches["flow-meta"]!!.flatMap { it.messageRequestList }.first { it.mmEvent.maEvent == "with_session" }.mmMeta.metaSession
        val active = db("flow-meta").sessionEntityDao().findActiveSession() as SessionEntity
        // The sent session id must be the one the database still holds as active, and maMc must be
        // at least 1.
        assertEquals(active.sessionId, session.maSid)
        assertTrue(session.maMc >= 1)
    }

    private fun startWithACrash(flowId: String, collectorUrl: String) {
        // The crash file is written before getInstance, so it is already on disk when the SDK
        // starts with crash reporting enabled.
        UncaughtExceptionsDataSourceImpl(app, SystemTimeClock()).dumpCrashToFile(Thread.currentThread(), IllegalStateException("boom"))
        System.setProperty("analytics.collector.url", collectorUrl)
        MTSAnalytics.getInstance(app, MtsAnalyticsConfig2.Builder(flowId).setCrashReportingEnabled(true).build())
    }

    @Test
    fun aStoredCrashIsSentAsAnErrorEventAtStart() {
        startWithACrash("flow-crash", server.baseUrl)
        // orEmpty is needed because the flow key is absent until the flow's first batch arrives.
        waitFor("the error batch") { collector.batches["flow-crash"].orEmpty().flatMap { it.messageRequestList }.any { "boom" in it.mmEvent.stackTrace } }
    }

    @Test
    fun aRefusedErrorBatchKeepsTheErrorsForARetry() = runBlocking {
        val dao = db("flow-crash-refused").errorEventDao()
        startWithACrash("flow-crash-refused", server.baseUrl + "down/")
        // A row appears here with attemptNumber of at least 1 only once the refused batch has been
        // written back unsent.
        waitFor("the failed attempt") { runBlocking { dao.getEventsForSending().any { it.attemptNumber >= 1L } } }
    }
}
