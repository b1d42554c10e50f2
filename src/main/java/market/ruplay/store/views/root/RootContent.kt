/*
 * Builds the root activity's Compose tree: one bottom-sheet navigator and a NavController created
 * with it. The activity receives the controller, and the same navigator and controller go to
 * PairedContentLambda. That content draws inside the app theme given the activity's
 * windowSizeConfig.
 */
package market.ruplay.store.views.root

import ads.PairedContentLambda
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.theme.ProvideAppTheme
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator

/**
 * RootActivity's content: the bottom-sheet navigator and the NavController that knows it (restored
 * from saved state, so it survives configuration changes), then the theme over the root screen.
 */
@Composable
internal fun RootContent(activity: RootActivity) {
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    val navController = rememberNavController(bottomSheetNavigator)
    // The activity gets this composition's controller on every pass, so deep links from
    // onNewIntent always reach the current instance.
    activity.navController = navController
    ProvideAppTheme(activity.windowSizeConfig) {
        // The content gets the same navigator instance the controller was created with, so the
        // controller's sheet destinations and what is drawn come from one navigator.
        PairedContentLambda(bottomSheetNavigator, navController).Content()
    }
}
