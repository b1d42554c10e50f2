package installs.ui

import android.app.Application
import android.content.pm.PackageInfo
import android.view.View
import backend.ApkShelf
import backend.StandInServer
import backend.installInstallRoutes
import market.ruplay.store.UiProbe
import market.ruplay.store.platform.services.DownloadingService
import market.ruplay.store.views.root.RootActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The Updates tab as the program shows it: the stand-in's newer version of an installed app, its badge, update all. */
@RunWith(RobolectricTestRunner::class)
class UpdatesScreenTest {
    companion object {
        // Set before the app starts: its graph reads the backend's address once.
        private val server = StandInServer()
        @JvmStatic @BeforeClass fun start() { System.setProperty("store.backend.url", server.start().baseUrl) }
        @JvmStatic @AfterClass fun stop() = server.stop()
    }
    private val context = RuntimeEnvironment.getApplication()

    // Compose's frame clock is shared by all tests: leave none of its tasks queued
    @After fun flush() = ShadowLooper.runUiThreadTasksIncludingDelayedTasks()

    private fun until(done: () -> Boolean) = UiProbe.until(done = done)
    /**
     * The wait for a clickable with the label comes first, because the tab's labels may not be
     * drawn yet when the activity is returned.
     */
    private fun click(view: View, label: String) { until { UiProbe.clickable(view, label) != null }; UiProbe.click(view, label) }

    @Test(timeout = 60_000)
    fun theUpdatesTabShowsTheStandInsUpdateAndUpdateAllStartsItsDownload() {
        server.installInstallRoutes().apks += ApkShelf.Apk("org.example.chess", "Chess", 3, "chess apk".toByteArray())
        shadowOf(context.packageManager).installPackage(PackageInfo().also { it.packageName = "org.example.chess"; it.longVersionCode = 1; it.versionName = "1.1" })
        val view = Robolectric.buildActivity(RootActivity::class.java).setup().get().window.decorView
        click(view, "Updates")
        until { "Chess" in UiProbe.texts(view) }
        // A fresh read of the texts is asserted, and it lists what was seen if the wait above ran
        // out.
        assertTrue(UiProbe.texts(view).toString(), "Chess" in UiProbe.texts(view) && "RuMarket" !in UiProbe.texts(view))
        click(view, "Update all")
        // Drains the started-service queue up to the first DownloadingService intent; with none,
        // started is null and the equality below fails.
        val started = generateSequence { shadowOf(context as Application).nextStartedService }.firstOrNull { it.component?.className == DownloadingService::class.java.name }
        assertEquals("org.example.chess", started?.getStringExtra("EXTRA_APP_PACKAGE_NAME"))
    }
}
