/*
 * Acts as a callback for the option picked in a dialog. The kind fixed at construction decides
 * which type the option is cast to and which setting it is written to, each inside an Orbit intent
 * on the view model.
 */
package app.installer2

import options.AutoUpdateSettings
import options.DownloadStatus
import options.InstallActionSettings
import options.UpdateCheckInterval
import org.orbitmvi.orbit.syntax.simple.intent

// Applies a selected option; kind picks the setting that changes
class SettingsActionHandler(val viewModel: SettingsViewModel, val kind: Int) : (Any?) -> Unit {

    override fun invoke(option: Any?) {
        when (kind) {
            0 -> {
                // A mismatched option, such as a DownloadStatus with kind 0, throws
                // ClassCastException here.
                val interval = option as UpdateCheckInterval
                viewModel.intent { viewModel.updateIntervalSetter.settings.updatesCheckInterval.writeEncoded(interval) }
            }
            1 -> {
                val downloadMode = option as DownloadStatus
                viewModel.intent { viewModel.downloadModeSetter(downloadMode) }
            }
            2 -> {
                val installMode = option as InstallActionSettings
                viewModel.intent { viewModel.installModeSetter(installMode) }
            }
            else -> {
                val autoUpdateMode = option as AutoUpdateSettings
                viewModel.intent { viewModel.settings.autoUpdateMode.writeEncoded(autoUpdateMode) }
            }
        }
    }
}
