package app.compose.ui

import app.navigation2.PushCommand
import app.navigation4.SettingsDestination
import store.update
import syntax.IntentScope

/**
 * Pushes the SettingsDestination route with no bundle attached.
 */
suspend fun showRetryCoroutine(input: IntentScope<MoreScreenState, PushCommand>) {
    val settingsDestination =
        SettingsDestination.route
    update(input, PushCommand(route = settingsDestination))
}
