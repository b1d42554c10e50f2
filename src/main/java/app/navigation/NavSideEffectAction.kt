/*
 * Wraps a NavController as a one-argument function whose integer kind picks the action: kinds 0
 * and 1 forward a NavCommand, kind 2 unwraps a NavigationEffect first, and any other kind
 * configures a NavOptionsBuilder.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.NavigationEffect
import app.navigation2.NavCommand
import login.navigation.handleNavigationSideEffect

class NavSideEffectAction(
    private val navController: NavController,
    private val kind: Int
) : (Any?) -> Unit {

    constructor(navController: NavController, viewModel: HomeViewModel) : this(
        navController,
        2
    )

    override operator fun invoke(input: Any?) {
        when (kind) {
            0 -> navController.handleNavigationSideEffect(input as NavCommand)
            1 -> navController.handleNavigationSideEffect(input as NavCommand)
            2 -> {
                val effect = input as NavigationEffect
                navController.handleNavigationSideEffect(effect.effect)
            }

            else -> {
                // Clears the entries above the start destination, which itself stays because
                // popUpTo is not inclusive here, and avoids a duplicate of the target on top.
                val options = input as NavOptionsBuilder
                options.popUpTo(navController.graph.findStartDestination().id)
                options.launchSingleTop = true
            }
        }
    }
}
