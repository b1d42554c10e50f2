/*
 * Posts a PushCommand that navigates to the settings destination's route; the screen state is not
 * touched.
 */
package app.compose.ui

import app.navigation2.PushCommand
import app.navigation4.SettingsDestination
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun showRetryCoroutine(input: SimpleSyntax<MoreScreenState, PushCommand>) {
    // The route is read from the shared SettingsDestination instance on every call.
    val settingsDestination =
        SettingsDestination.instance.route
    input.postSideEffect(PushCommand(route = settingsDestination))
}
