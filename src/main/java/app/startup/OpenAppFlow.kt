/*
 * Opens the loaded app's own screen by pushing a route keyed by its package name; state.app must
 * be set.
 */
package app.startup

import app.navigation2.PushCommand
import app.navigation4.AppDestination
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun openAppFlow(syntax: SimpleSyntax<NewsDetailsState, Any>) {
    val app = syntax.state.app!!
    val route = AppDestination.createRoute(app.info.packageName)
    syntax.postSideEffect(PushCommand(route))
}
