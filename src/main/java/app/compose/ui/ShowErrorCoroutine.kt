package app.compose.ui

import app.navigation2.PushCommand
import app.navigation4.RuMarketUpdatesDestination
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Pushes the RuMarketUpdatesDestination route and passes no error data with it.
 */
suspend fun showErrorCoroutine(input: SimpleSyntax<MoreScreenState, PushCommand>) {
    val screenRoute = RuMarketUpdatesDestination.instance.route
    input.postSideEffect(PushCommand(route = screenRoute))
}
