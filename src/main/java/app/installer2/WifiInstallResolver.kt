/*
 * Opens the download-mode dialog through InstallInfoProvider kind 1, preselected with the loaded
 * downloadMode, or Wifi when settings failed or have not arrived.
 */
package app.installer2

import options.DownloadStatus
import app.result.Failure
import app.result.Success
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class WifiInstallResolver : suspend (SimpleSyntax<SettingsScreenState, Any>) -> Unit {
    override suspend fun invoke(collector: SimpleSyntax<SettingsScreenState, Any>) {
        val current = collector.state
        // run yields the preselected mode; for example, a Failure gives null from the when, so
        // Wifi is used.
        val wifiStatus = run {
            val failure = current.settingsValues
            val um = when (failure) {
                is Success -> failure.data.downloadMode
                is Failure -> null
                null -> null
            }
            um ?: DownloadStatus.Wifi
        }
        collector.reduce { InstallInfoProvider(wifiStatus, 1)(state) as SettingsScreenState }
    }
}
