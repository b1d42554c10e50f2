/*
 * Launches RootActivity with the package's launcher intent and checks that navigation starts on
 * the main route with the four tab labels on screen. It then delivers a new VIEW intent carrying a
 * link and checks that the nav controller has moved to the settings route. The main looper is
 * idled after each step, so navigation and composition have run before the asserts.
 */
package market.ruplay.store.views.root

import android.content.Intent
import android.net.Uri
import market.ruplay.store.UiProbe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RootActivityTest {
    @Test
    fun launcherStartsOnMainWithTheTabsAndANewLinkOpensItsRoute() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the test if the package declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(RootActivity::class.java, launch).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        assertEquals("main", activity.navController!!.currentDestination?.route)
        val texts = UiProbe.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Main", "Updates", "Categories", "More")))

        // newIntent hands the link to the running activity rather than starting another one. The
        // route expected afterwards is the link's path.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/settings")))
        ShadowLooper.idleMainLooper()
        assertEquals("settings", activity.navController!!.currentDestination?.route)
    }
}
