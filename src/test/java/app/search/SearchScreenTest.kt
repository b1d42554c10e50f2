/*
 * Runs the whole RootActivity against one StandInServer shared by the class, and drives its
 * Compose UI through semantics nodes. Before any test, the server starts with browse and repo
 * routes and its URL goes into the store.backend.url system property. Each test then builds a new
 * activity from the app's launch intent. Nodes are found with predicates on their click, set-text
 * and text properties and their actions are invoked directly. awaitTexts polls the window's texts
 * until a condition holds, and navigation is checked through the activity's navController.
 */
package app.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.providers.AppComponent2
import app.history.SearchHistoryRepository
import app.navigation4.AppDestination
import app.navigation4.SearchAppsDestination
import app.result.Success
import backend.StandInServer
import backend.installBrowseRoutes
import backend.installRepoRoutes
import dagger.hilt.android.EntryPointAccessors
import di.AppEntryPoint
import kotlinx.coroutines.runBlocking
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The search screen as the root's routes draw it, over the backend stand-in's catalogue. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    companion object {
        private val server = StandInServer()

        @JvmStatic @BeforeClass fun start() {
            // The property is set once here, before any test builds an activity.
            server.installRepoRoutes(server.installBrowseRoutes()); server.start(); System.setProperty("store.backend.url", server.baseUrl)
        }

        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    // Compose's snapshot notifier and frame clock are shared by all tests: leave none of their tasks queued
    @After fun flush() = ShadowLooper.runUiThreadTasksIncludingDelayedTasks()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created with each test instance, so every test gets a fresh activity from the launch intent,
     * carried through setup.
     */
    private val activity = Robolectric.buildActivity(RootActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()

    private fun root() = UiProbe.root(activity.window.decorView)

    private fun find(n: SemanticsNode, hit: (SemanticsNode) -> Boolean) = UiProbe.find(n, hit)

    private fun awaitTexts(done: (List<String>) -> Boolean) = UiProbe.awaitTexts(activity.window.decorView, done)

    @Test fun theCategoriesTabShowsTheSearchScreenWithTheCataloguesApps() {
        // Picks a clickable node that holds a node with the text Categories, so the tab itself is
        // clicked and not just its label.
        val tab = find(root()) { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && find(n) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Categories" } == true } != null }!!
        tab.config[SemanticsActions.OnClick].action!!.invoke()
        // The search field's hint text together with Cards shows that the screen has loaded the
        // catalogue's list.
        val texts = awaitTexts { "Поиск приложений" in it && "Cards" in it }
        assertEquals("categories", activity.navController!!.currentDestination?.route)
        // The failure message is the list of texts, so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Notes", "Chess", "Cards")))
    }

    @Test fun aTypedQueryShowsTheMatchingAppsAndOpeningOneKeepsItInTheHistoryAndOpensItsPage() {
        awaitTexts { "Search apps" in it }
        // Opens the search route from the home screen.
        UiProbe.click(activity.window.decorView, "Search apps") // the home's search entry
        awaitTexts { "Поиск приложений" in it }
        assertEquals(SearchAppsDestination.instance.route, activity.navController!!.currentDestination?.route)
        // Finds a node with a SetText action, which is an editable field, that also satisfies
        // shows.
        fun field(shows: (SemanticsNode) -> Boolean) = find(root()) { it.config.getOrNull(SemanticsActions.SetText) != null && shows(it) }!!
        // The field is picked by the node that holds its hint text, then chess is typed by
        // invoking SetText.
        field { find(it) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Поиск приложений" } == true } != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("chess"))
        // Waiting for Chess to show and Cards to be gone means the results for chess have replaced
        // the full list. Notes must be gone as well.
        val texts = awaitTexts { "Chess" in it && "Cards" !in it }
        assertTrue(texts.toString(), "Notes" !in texts)
        // Clicks the clickable node that holds Chess, the found app's row.
        find(root()) { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && find(n) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Chess" } == true } != null }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Reads the history repository from the app's own graph through the Hilt entry point, cast
        // to AppComponent2.
        val history = (EntryPointAccessors.fromApplication(app, AppEntryPoint::class.java) as AppComponent2).searchHistoryProvider.get() as SearchHistoryRepository
        fun stored() = (runBlocking { history.getHistory() } as Success).data.map { it.text }
        UiProbe.until { stored().isNotEmpty() }
        // Opening the found app stores the query chess in the history.
        assertEquals(listOf("chess"), stored())
        // The move to the app page is polled as well. The new entry's packageName is the chosen
        // app.
        UiProbe.until { activity.navController!!.currentDestination?.route == AppDestination.instance.route }
        assertEquals("org.example.chess", activity.navController!!.currentBackStackEntry!!.arguments!!.getString("packageName"))
    }
}
