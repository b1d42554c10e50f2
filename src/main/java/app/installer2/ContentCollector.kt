/*
 * Wraps each SettingsValues it receives in Success and stores it as settingsValues in the screen
 * state through the held sink.
 */
package app.installer2

import app.result.Success
import app.settings.SettingsValues
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ContentCollector(
    private val sink: SimpleSyntax<SettingsScreenState, Any>,
) : suspend (SettingsValues) -> Unit {
    override suspend fun invoke(mode: SettingsValues) {
        sink.reduce { state.copy(settingsValues = Success(mode)) }
    }
}
