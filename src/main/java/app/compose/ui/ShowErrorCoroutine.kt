package app.compose.ui

import app.navigation2.PushCommand
import app.navigation4.StoreUpdatesDestination
import store.update
import syntax.IntentScope

/**
 * Pushes the StoreUpdatesDestination route and passes no error data with it.
 */
suspend fun showErrorCoroutine(input: IntentScope<MoreScreenState, PushCommand>) {
    val screenRoute = StoreUpdatesDestination.route
    update(input, PushCommand(route = screenRoute))
}
