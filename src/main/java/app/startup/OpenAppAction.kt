/*
 * Launches the app held in the current state; if that app is null, the !! throws.
 */
package app.startup

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class OpenAppAction(
    private val viewModel: MainViewModel,
) {
    suspend operator fun invoke(data: SimpleSyntax<NewsDetailsState, Any>) {
        viewModel.openApp.launchApp(data.state.app!!.info)
    }
}
