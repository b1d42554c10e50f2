package app.navigation4

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import java.net.URLDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DestinationRoutesTest {
    @Test
    fun builtRoutesOpenTheirDestinationsWithTheirArguments() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "start") {
                composable("start") {}
                for (d in listOf(AppDestination.instance, SendReviewDestination.instance)) composable(d.route, d.args) {}
            }
        }
        ShadowLooper.idleMainLooper()

        nav.navigate(AppDestination.createRoute("org.example.notes"))
        assertEquals("org.example.notes", nav.currentBackStackEntry!!.arguments!!.getString(AppDestination.instance.argName))

        nav.navigate(SendReviewDestination.buildRoute("org.example.notes", 4, "great app", true, "r1"))
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(SendReviewDestination.instance.route, nav.currentDestination!!.route)
        assertEquals(listOf("org.example.notes", 4, "great app", "r1", true), listOf(args.getString("packageName"), args.getInt("initialRating"),
            URLDecoder.decode(args.getString("initialText"), "UTF-8"), args.getString("reviewId"), args.getBoolean("isEdit")))
        ShadowLooper.idleMainLooper()
    }
}
