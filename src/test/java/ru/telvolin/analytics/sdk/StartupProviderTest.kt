/*
 * Writes a crash report file, creates the StartupProvider and checks that the crash reaches the
 * local collector as an error_tracking event and that its file is then deleted. The collector's
 * address reaches the SDK through the analytics.collector.url system property, which is set before
 * the provider starts.
 */
package ru.telvolin.analytics.sdk

import backend.AnalyticsCollector
import backend.StandInServer
import backend.installAnalyticsRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A crash written to filesDir is sent by the StartupProvider on the next start, then its file is deleted. */
@RunWith(RobolectricTestRunner::class)
class StartupProviderTest {
    private val collector = AnalyticsCollector()
    private val server = StandInServer().apply { installAnalyticsRoutes(collector) }.start()

    @After
    fun stop() {
        server.stop()
        // Cleared so the address does not carry over to later tests in the same JVM.
        System.clearProperty("analytics.collector.url")
    }

    @Test
    fun crashFileIsSentOnNextStart() {
        System.setProperty("analytics.collector.url", server.baseUrl)
        val context = RuntimeEnvironment.getApplication()
        UncaughtExceptionsDataSourceImpl(context, SystemTimeClock()).dumpCrashToFile(Thread.currentThread(), IllegalStateException("boom"))
        assertEquals(1, FileUtils.listCrashReportFiles(context)!!.size)

        Robolectric.setupContentProvider(StartupProvider::class.java, "${context.packageName}.provider.MTSAnalyticsStartupProvider")
        val deadline = System.currentTimeMillis() + 10_000
        // Sending runs in the background, so this polls every 50 ms until the file is gone and
        // gives up after 10 s, leaving the asserts below to fail.
        while (FileUtils.listCrashReportFiles(context)!!.isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)

        val event = collector.batches[""]!!.single().getMessageRequest(0).mmEvent
        assertEquals("error_tracking", event.maEvent)
        assertTrue(event.stackTrace.contains("IllegalStateException: boom"))
        assertTrue(FileUtils.listCrashReportFiles(context)!!.isEmpty())
    }
}
