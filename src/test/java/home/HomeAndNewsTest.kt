package home

import android.content.Intent
import android.net.Uri
import app.navigation4.AppDestination
import app.navigation4.NewsDestination
import app.navigation4.NewsDetailsDestination
import backend.StandInServer
import backend.installBrowseRoutes
import backend.installCompilationRoutes
import app.navigation4.CompilationDetailsDestination
import market.ruplay.store.UiProbe
import market.ruplay.store.views.root.RootActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The Main tab and the news, from the launcher's RootActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class HomeAndNewsTest {
    companion object {
        private val server = StandInServer()
        @JvmStatic @BeforeClass fun start() { server.installCompilationRoutes(server.installBrowseRoutes()); server.start(); System.setProperty("store.backend.url", server.baseUrl) }
        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    // Compose's snapshot notifier and frame clock are shared by all tests: leave none of their tasks queued
    @After fun flush() = ShadowLooper.runUiThreadTasksIncludingDelayedTasks()

    private val activity by lazy { Robolectric.buildActivity(RootActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get() }
    private val nav get() = activity.navController!!

    private fun await(text: String): List<String> =
        UiProbe.awaitTexts(activity.window.decorView) { text in it }.also { assertTrue("$text not in $it", text in it) }

    private fun click(label: String) {
        UiProbe.click(activity.window.decorView, label)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theMainTabShowsTheBackendsShowcasesAndAnAppOpensItsPage() {
        val texts = await("Chess")
        assertTrue(texts.toString(), texts.containsAll(listOf("Выбор редакции", "Notes", "Игры", "Финансы")))
        click("Chess")
        assertEquals(AppDestination.instance.route, nav.currentDestination?.route)
        assertEquals("org.example.chess", nav.currentBackStackEntry!!.arguments!!.getString("packageName"))
    }

    @Test
    fun theMainTabShowsTheBackendsNewsAndAnItemOpensIt() {
        await("New in the store")
        click("New in the store")
        assertEquals(NewsDetailsDestination.instance.route, nav.currentDestination?.route)
    }

    @Test
    fun aCompilationsPagedAppsDrawTheirCardsAndACardOpensTheAppPage() {
        await("Chess") // the home's load saves the compilations
        val request = CompilationDetailsDestination.createNavRequest("c1", null, null)
        nav.navigate(nav.graph.findNode(request.route)!!.id, request.bundle)
        await("Cards")
        click("Cards")
        assertEquals(AppDestination.instance.route, nav.currentDestination?.route)
        assertEquals("org.example.cards", nav.currentBackStackEntry!!.arguments!!.getString("packageName"))
    }

    @Test
    fun anUnreachableBackendShowsTheLoadFailureWithRetry() {
        System.setProperty("store.backend.url", "http://127.0.0.1:9") // nothing listens there
        try { assertTrue("Retry" in await("The showcases could not be loaded")) } finally { System.setProperty("store.backend.url", server.baseUrl) }
    }

    @Test
    fun theNewsListOpensAnItemsDetails() {
        nav.navigate(NewsDestination.instance.route)
        await("Редакция Northwind\nNew in the store")
        click("Редакция Northwind\nNew in the store")
        await("Chess is here")
        assertEquals(NewsDetailsDestination.instance.route, nav.currentDestination?.route)
        await("Chess")
    }

    @Test
    fun aLinkToAnUnknownNewsItemShowsTheFailure() {
        nav.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/news/n404")))
        await("The news could not be loaded")
        assertEquals(NewsDetailsDestination.instance.route, nav.currentDestination?.route)
    }
}
