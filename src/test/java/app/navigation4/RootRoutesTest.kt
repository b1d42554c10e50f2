/*
 * Builds the app's root navigation graph on a bare NavHostController and checks routes, arguments,
 * the back stack and deep links against it. It also renders a paged list into a LazyColumn to
 * count the rows a failed append adds. Each test builds its own graph or activity, and flush
 * drains the UI looper after every test.
 */
package app.navigation4

import ads.DispatchFunction
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.flowOf
import market.ruplay.store.UiProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.net.URLDecoder

/**
 * Robolectric supplies the Application, the main looper and the activities these tests use.
 */
@RunWith(RobolectricTestRunner::class)
class RootRoutesTest {
    // Compose's snapshot notifier and frame clock are shared by all tests: leave none of their tasks queued
    @After fun flush() = ShadowLooper.runUiThreadTasksIncludingDelayedTasks()

    /**
     * The Compose navigator must be registered before graph is assigned, because composable
     * destinations look it up while the graph is set.
     */
    private fun rootGraph() = NavHostController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        // The graph is filled by invoking DispatchFunction on the graph builder; start destination
        // "main" is what the first test asserts.
        graph = createGraph(startDestination = MainDestination.instance.route) { DispatchFunction(this@apply, {}, {}).invoke(this) }
    }

    @Test
    fun fromMainToAnAppsDetailsItsReviewFormAndToSettings() {
        val nav = rootGraph()
        assertEquals("main", nav.currentDestination?.route)
        // createRoute fills the packageName placeholder, so the entry's arguments carry it back.
        nav.navigate(AppDestination.createRoute("org.example.notes"))
        assertEquals(AppDestination.instance.route, nav.currentDestination?.route)
        assertEquals("org.example.notes", nav.currentBackStackEntry!!.arguments!!.getString("packageName"))
        // buildRoute's arguments are package, rating, text, isEdit and review id. The assertion
        // reads them back in a different order.
        nav.navigate(SendReviewDestination.buildRoute("org.example.notes", 4, "great app", true, "r1"))
        val args = nav.currentBackStackEntry!!.arguments!!
        // The text is URL-decoded before comparing, so the check passes whether the argument
        // arrives plain or percent-encoded.
        assertEquals(listOf("org.example.notes", 4, "great app", "r1", true), listOf(args.getString("packageName"), args.getInt("initialRating"),
            URLDecoder.decode(args.getString("initialText"), "UTF-8"), args.getString("reviewId"), args.getBoolean("isEdit")))
        nav.navigate(SettingsDestination.instance.route)
        assertEquals("settings", nav.currentDestination?.route)
        // Popping settings must land on the review form, which proves settings was pushed on top
        // of it.
        nav.popBackStack()
        assertEquals(SendReviewDestination.instance.route, nav.currentDestination?.route)
    }

    @Test
    fun deepLinksFillTheirPlaceholders() {
        val nav = rootGraph()
        // Handles a VIEW intent and returns the named string argument of whatever entry is now on
        // top.
        fun open(link: String, arg: String): String? {
            nav.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            return nav.currentBackStackEntry!!.arguments!!.getString(arg)
        }
        // The path segment after installs fills "tab" on the "updates" route.
        assertEquals("Downloads", open("https://apps.example/installs/Downloads", "tab"))
        assertEquals("updates", nav.currentDestination?.route)
        // The market scheme reads the package from the id query parameter, while the https form
        // below takes it from the path.
        assertEquals("org.example.notes", open("market://details?id=org.example.notes", "packageName"))
        assertEquals("org.example.maps", open("https://apps.example/app/org.example.maps", "packageName"))
        assertEquals(AppDestination.instance.route, nav.currentDestination?.route)
        // This link has no placeholder, so only the resulting route is checked.
        nav.handleDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/more")))
        assertEquals("more", nav.currentDestination?.route)
    }

    @Test
    fun aFailedNextPageAddsOneTrailingPlaceholderRow() {
        // Each call builds a fresh activity showing three fixed items. Refresh is not loading,
        // prepend has reached its end, and only the append state varies.
        fun rows(append: LoadState, expected: Int): Int {
            val states = LoadStates(LoadState.NotLoading(false), LoadState.NotLoading(true), append)
            val list = LazyListState()
            val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
            host.get().setContent {
                val items = flowOf(PagingData.from(listOf<Any>("a", "b", "c"), states)).collectAsLazyPagingItems()
                LazyColumn(state = list) { DispatchFunction(null, items, {}).invoke(this) }
            }
            // Waits until the list reports the expected number of rows.
            UiProbe.until { list.layoutInfo.totalItemsCount == expected }
            // Destroys the activity and drains the UI looper so the next call starts with nothing
            // queued.
            return list.layoutInfo.totalItemsCount.also { host.pause().stop().destroy(); ShadowLooper.runUiThreadTasksIncludingDelayedTasks() }
        }
        // With append at its end the list has just its three items; an append error adds exactly
        // one row, giving 4.
        assertEquals(3, rows(LoadState.NotLoading(true), 3))
        assertEquals(4, rows(LoadState.Error(IllegalStateException("offline")), 4))
    }
}
