package app.installer2

import options.AutoUpdateSettings
import app.result.Failure
import app.result.Success
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class InstallPolicyResolver : suspend (SimpleSyntax<SettingsScreenState, Any>) -> Unit {
    override suspend fun invoke(collector: SimpleSyntax<SettingsScreenState, Any>) {
        val failure = collector.state.settingsValues
        // A failure and a missing result both fall back to TryToInstall, so the dialog always has a
        // value.
        val specialAction = when (failure) {
            is Success -> failure.data.autoUpdateMode
            is Failure -> null
            null -> null
        } ?: AutoUpdateSettings.TryToInstall
        collector.reduce { InstallInfoProvider(specialAction, 0)(state) as SettingsScreenState }
    }
}
