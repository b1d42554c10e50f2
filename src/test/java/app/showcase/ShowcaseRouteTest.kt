/*
 * Opens showcase routes of the app's navigation graph inside a Robolectric activity and reads the
 * texts that end up on screen. The catalogue and compilation routes are served by one
 * StandInServer shared by the class. open builds a fresh activity and NavHostController for each
 * call, draws the route, waits through UiProbe and then tears the activity down.
 */
package app.showcase

import ads.DispatchFunction
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost
import androidx.navigation.createGraph
import app.navigation4.MainDestination
import backend.BrowseCatalogue
import backend.StandInServer
import backend.installBrowseRoutes
import backend.installCompilationRoutes
import market.ruplay.store.UiProbe
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Screens of the root NavHost, drawn in an activity of the running app (its graph, the backend stand-in). */
@RunWith(RobolectricTestRunner::class)
class ShowcaseRouteTest {
    companion object {
        val server = StandInServer()
        /**
         * Shared catalogue that tests edit in place; any change must be undone so the other tests
         * see the original list.
         */
        lateinit var data: BrowseCatalogue

        @JvmStatic @BeforeClass fun start() {
            // Routes are installed before the server starts, and the address is published only
            // after start has made baseUrl available.
            data = server.installBrowseRoutes(); server.installCompilationRoutes(data); server.start(); System.setProperty("store.backend.url", server.baseUrl)
        }

        @JvmStatic @AfterClass fun stop() = server.stop()

        /** Opens [route] in the root graph and returns the texts on screen once [done] holds for them. */
        fun open(route: String, done: (List<String>) -> Boolean): List<String> {
            val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
            val activity = host.get()
            // The controller needs the activity's lifecycle and view-model store, and both the
            // Compose and Dialog navigators registered, before a graph is set.
            val nav = NavHostController(activity).apply {
                setLifecycleOwner(activity); setViewModelStore(activity.viewModelStore)
                navigatorProvider.addNavigator(ComposeNavigator()); navigatorProvider.addNavigator(DialogNavigator())
                // The start destination is the main screen, so navigate pushes route on top of it.
                graph = createGraph(startDestination = MainDestination.instance.route) { DispatchFunction(this@apply, {}, {}).invoke(this) }
                navigate(route)
            }
            activity.setContent { NavHost(nav, nav.graph) }
            val shown = UiProbe.awaitTexts(activity.window.decorView, done)
            // The activity is destroyed and queued UI tasks are drained before returning, so
            // nothing from this screen runs into the next test.
            return shown.also { host.pause().stop().destroy(); ShadowLooper.runUiThreadTasksIncludingDelayedTasks() }
        }
    }

    // Compose's snapshot notifier and frame clock are shared by all tests: leave none of their tasks queued
    @After fun flush() = ShadowLooper.runUiThreadTasksIncludingDelayedTasks()

    @Test fun aShowcaseListsItsAppsWithoutTheStoresOwnPackage() {
        data.apps += BrowseCatalogue.App("a9", "market.ruplay.store", "Store", "", "Store", 1, emptyList(), listOf("c1"))
        // App a9 carries the store's own package in category c1 and must not appear in the list;
        // it is removed right after opening so the shared catalogue is left unchanged.
        val shown = open("appsShowcase/s-c1") { "Игры" in it }.also { data.apps.removeAll { it.id == "a9" } }
        assertEquals(listOf("Игры", "Chess", "Cards"), shown)
    }

    @Test fun aShowcaseTheBackendLacksEndsInAFailureWithARetry() {
        // s-none is an id with no showcase in the catalogue; the screen ends with an empty text
        // followed by the retry symbol.
        assertEquals(listOf("", "↻"), open("appsShowcase/s-none") { "↻" in it })
    }
}
