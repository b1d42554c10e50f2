package app.details

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import backend.StandInServer
import backend.installBrowseRoutes
import backend.installRepoRoutes
import market.ruplay.store.UiProbe
import market.ruplay.store.views.root.RootActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** Signed out, the running program's app page (a market:// link) shows the app from the store's index and its reviews. */
@RunWith(RobolectricTestRunner::class)
class SignedOutAppPageTest {
    companion object {
        private val server = StandInServer()
        /**
         * The repo routes are built on the browse catalogue, so the index and the reviews share
         * one data set.
         */
        @JvmStatic @BeforeClass fun start() { server.installRepoRoutes(server.installBrowseRoutes()); server.start(); System.setProperty("store.backend.url", server.baseUrl) }
        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    @After fun flush() { ShadowChoreographer.setPaused(false); ShadowChoreographer.setFrameDelay(Duration.ZERO); ShadowLooper.runUiThreadTasksIncludingDelayedTasks() }

    private fun openChess(): RootActivity {
        ShadowChoreographer.setPaused(true); ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // The ACTION_VIEW intent carrying the link is the activity's launch intent, as the system
        // delivers a tapped link.
        return Robolectric.buildActivity(RootActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.example.chess"))).setup().get()
    }
    /**
     * 20 ms of looper time covers at least one 16 ms frame; the 25 ms real sleep lets network
     * threads progress between steps.
     */
    private fun step() { Snapshot.sendApplyNotifications(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(25) }
    private fun until(done: () -> Boolean) { val end = System.currentTimeMillis() + 60_000; while (!done() && System.currentTimeMillis() < end) step() }

    @Test fun signedOutTheAppPageShowsTheAppAndItsReviews() {
        val page = openChess()
        val texts = { UiProbe.texts(page.window.decorView) }
        until { texts().any { it.startsWith("seed-user") } }
        // Texts are captured before finishing, so teardown can't change what is checked; idling
        // after finish lets the activity wind down.
        val seen = texts(); page.finish(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // A review renders as one text: the author and five stars, a newline, then the body.
        assertTrue(seen.toString(), "Chess" in seen && "seed-user ★★★★★\nGood" in seen)
    }
}
