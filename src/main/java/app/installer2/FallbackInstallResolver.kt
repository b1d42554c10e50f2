/*
 * Opens the update-check-interval dialog by reducing state through InstallInfoProvider kind 3,
 * preselected with the loaded interval, or Daily when settings failed or have not arrived.
 */
package app.installer2

import options.UpdateCheckInterval
import app.result.Failure
import app.result.Success
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class FallbackInstallResolver : suspend (SimpleSyntax<SettingsScreenState, Any>) -> Unit {
    override suspend fun invoke(collector: SimpleSyntax<SettingsScreenState, Any>) {
        val failure = collector.state.settingsValues
        val um = when (failure) {
            is Success -> failure.data.updatesCheckInterval
            is Failure -> null
            null -> null
        }
        // Kind 3 returns a SettingsScreenState copy, so the cast holds.
        collector.reduce { InstallInfoProvider(um ?: UpdateCheckInterval.Daily, 3)(state) as SettingsScreenState }
    }
}
