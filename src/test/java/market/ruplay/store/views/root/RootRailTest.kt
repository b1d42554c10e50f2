/*
 * Under a wide-window qualifier, RootActivity must lay its four tabs out as a rail. The test
 * measures the tabs' bounds in the root, clicks Updates, and checks both the new route and the
 * analytics event. YandexMetrica.events holds the events sent in the test. clicks keeps the
 * tab-click events and reads their section names.
 */
package market.ruplay.store.views.root

import com.yandex.metrica.YandexMetrica
import market.ruplay.store.UiProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w900dp-h600dp")
class RootRailTest {
    @After fun flush() = ShadowLooper.runUiThreadTasksIncludingDelayedTasks()

    private fun clicks() = YandexMetrica.events.filter { it.name == "bottom_menu_click" }.map { it.attributes?.get("section_name") }

    @Test
    fun aWideWindowKeepsTheFourTabsInARailAndSwitchesThroughIt() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(RootActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        ShadowLooper.idleMainLooper()
        val view = activity.window.decorView
        // The !! fails the test if any tab label has no clickable node.
        val tabs = listOf("Main", "Updates", "Categories", "More").map { UiProbe.clickable(view, it)!!.boundsInRoot }
        // a rail: the tabs stand one under the other at the window's left edge, not in a bar along the bottom
        assertTrue(tabs.toString(), tabs.all { it.left == tabs[0].left && it.right < view.width / 4 } && tabs.zipWithNext().all { (a, b) -> b.top > a.top })
        // Events already recorded are counted before the click, because the list is not cleared
        // here; only the new ones are checked.
        val before = clicks().size
        UiProbe.click(view, "Updates")
        // Waits for both the route change and a new event, since they need not land at the same
        // time.
        UiProbe.until { activity.navController!!.currentDestination?.route == "updates" && clicks().size > before }
        assertEquals("updates", activity.navController!!.currentDestination?.route)
        // the click is reported as bottom_menu_click with its section
        assertEquals(listOf("updates"), clicks().drop(before))
    }
}
