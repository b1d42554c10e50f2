package home

import android.content.Intent
import app.settings.AppSettings
import backend.BrowseCatalogue
import backend.StandInServer
import backend.installBrowseRoutes
import backend.installInstallRoutes
import backend.installRepoRoutes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import market.ruplay.store.UiProbe
import market.ruplay.store.views.root.RootActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The store's own update offered on the home when the store's update check finds a newer version of it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class SelfUpdatePromptTest {
    companion object {
        private val server = StandInServer()
        @JvmStatic @BeforeClass fun start() {
            val catalogue = server.installBrowseRoutes()
            catalogue.apps += BrowseCatalogue.App("store", "market.ruplay.store", "Store", "The store", "Store", 5, emptyList(), emptyList())
            server.installRepoRoutes(catalogue); server.installInstallRoutes(catalogue = catalogue)
            server.start(); System.setProperty("store.backend.url", server.baseUrl)
        }
        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    @After fun flush() = ShadowLooper.runUiThreadTasksIncludingDelayedTasks()

    /**
     * Unlike a bare wait, this throws with the given description when done is still false after
     * the wait.
     */
    private fun await(what: String, done: () -> Boolean) { UiProbe.until(done = done); check(done()) { "timed out waiting for $what" } }

    @Test fun theStoresUpdateIsOfferedAndASkippedVersionStaysSkipped() {
        val home = Robolectric.buildActivity(RootActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val texts = { UiProbe.texts(home.window.decorView) }
        await("the prompt, seen ${texts()}") { "Вышла новая версия магазина" in texts() }
        UiProbe.click(home.window.decorView, "Пропустить эту версию")
        await("the prompt to close") { "Вышла новая версия магазина" !in texts() }
        // The skipped version is read straight from the settings flow.
        assertEquals("1.5", runBlocking { AppSettings(RuntimeEnvironment.getApplication()).skippedSelfUpdateVersion.flow.first() })
        home.finish()

        // Started again, the home checks the store's version once more and does not offer the skipped one.
        val checks = server.received.count { it.startsWith("GET /index-v1.jar") }
        val again = Robolectric.buildActivity(RootActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // Also waiting for an app title ties the check to a home that has finished loading.
        await("the home's check") { server.received.count { it.startsWith("GET /index-v1.jar") } > checks && "Chess" in UiProbe.texts(again.window.decorView) }
        // The check asked the store's index; its answer would show the prompt within moments.
        UiProbe.until(seconds = 3) { "Вышла новая версия магазина" in UiProbe.texts(again.window.decorView) }
        // The pass is the prompt's absence once the bounded wait above has run out; that wait's
        // own result is ignored.
        assertFalse("Вышла новая версия магазина" in UiProbe.texts(again.window.decorView))
    }
}
