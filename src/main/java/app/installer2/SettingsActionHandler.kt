package app.installer2

import app.core.launchInScope
import app.settings.AutoUpdateMode
import app.settings.DownloadMode
import app.settings.InstallMode
import app.settings.SettingOption

// Applies a selected option; kind picks the setting that changes
class SettingsActionHandler(val viewModel: SettingsViewModel, val kind: Int) : (Any?) -> Unit {

    override fun invoke(option: Any?) {
        // Kind picks the setter: 0 sets the update interval, 1 the download mode, 2 the install
        // mode, any other value the auto-update mode.
        when (kind) {
            0 -> {
                // The option must match the kind's type, or the cast throws ClassCastException.
                val interval = option as SettingOption
                viewModel.launchInScope { viewModel.updateIntervalSetter(interval) }
            }
            1 -> {
                val downloadMode = option as DownloadMode
                viewModel.launchInScope { viewModel.downloadModeSetter(downloadMode) }
            }
            2 -> {
                val installMode = option as InstallMode
                viewModel.launchInScope { viewModel.installModeSetter(installMode) }
            }
            else -> {
                val autoUpdateMode = option as AutoUpdateMode
                viewModel.launchInScope { viewModel.autoUpdateSetter(autoUpdateMode) }
            }
        }
    }
}
