/*
 * Opens the install-mode dialog by reducing state through InstallInfoProvider kind 2, preselected
 * with the installMode of successfully loaded settings.
 */
package app.installer2

import options.InstallActionSettings
import app.result.Failure
import app.result.Success
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StandardInstallResolver : suspend (SimpleSyntax<SettingsScreenState, Any>) -> Unit {
    override suspend fun invoke(collector: SimpleSyntax<SettingsScreenState, Any>) {
        val failure = collector.state.settingsValues
        // A failure and null both leave um null, so the dialog opens on Standard.
        val um = when (failure) {
            is Success -> failure.data.installMode
            is Failure -> null
            null -> null
        }
        // Kind 2 returns a SettingsScreenState copy holding an InstallAppModeDialog, which is why
        // the cast holds.
        collector.reduce { InstallInfoProvider(um ?: InstallActionSettings.Standard, 2)(state) as SettingsScreenState }
    }
}
