/*
 * Composes the settings destination's route content. It applies the destination's options with the
 * host callback, then draws SettingsScreen, then the extra content it was given.
 */
package app.navigation4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.installer2.SettingsScreen
import login.navigation.ApplyRouteOptions

/**
 * Route content for settings: the destination's report bound to the host's callback, then the body.
 */
class SettingsRouteContent(
    val navController: NavController,
    val onSettingsBack: (Any?) -> Unit,
    val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The report is composed before the body, which fixes their order.
        ApplyRouteOptions(SettingsDestination.instance, onSettingsBack)
        // SettingsScreen is composed before content, so content follows it in the same parent.
        SettingsScreen()
        content()
    }
}
