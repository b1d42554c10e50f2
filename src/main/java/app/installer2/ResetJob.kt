/*
 * Runs a single reduce through the given SimpleSyntax that leaves every field except optionsDialog
 * unchanged.
 */
package app.installer2

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ResetJob : suspend (SimpleSyntax<SettingsScreenState, Any>) -> Unit {
    override suspend fun invoke(collector: SimpleSyntax<SettingsScreenState, Any>) {
        // Closes the options dialog.
        collector.reduce { state.copy(optionsDialog = null) }
    }
}
