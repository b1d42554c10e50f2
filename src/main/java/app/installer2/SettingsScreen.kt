package app.installer2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.labels.subtitleRes
import app.result.Success
import app.ui4.UiDialogState
import market.ruplay.store.R
import org.orbitmvi.orbit.compose.collectAsState

// The download and update settings in their plainest form: one row a setting, a list in its place to pick its value.

@Composable
fun SettingsScreen(viewModel: SettingsViewModel? = null) {
    val vm = viewModel ?: hiltViewModel()
    val screen by vm.collectAsState()
    val values = (screen.settingsValues as? Success)?.data
    // An open options dialog takes the screen's place.
    screen.optionsDialog?.let { return OptionsDialog(vm, screen, it) }
    Column(Modifier.padding(16.dp)) {
        if (values != null) {
            settingsSectionContent(values, vm)()
            TitleSubtitleButton(stringResource(R.string.interval_title), stringResource(values.updatesCheckInterval.subtitleRes()), ActionLambda(vm, 8))
            TitleSubtitleButton(stringResource(R.string.auto_update_title), stringResource(values.autoUpdateMode.subtitleRes()), ActionLambda(vm, 9))
        }
        TextButton(ActionLambda(vm, 0)::invoke) { Text(stringResource(R.string.check_for_updates)) }
        if (screen.clearingApkLoading) CircularProgressIndicator()
        else TextButton(ActionLambda(vm, 7)::invoke) { Text(stringResource(R.string.clear_apk_files)) }
    }
}

@Composable
private fun OptionsDialog(vm: SettingsViewModel, screen: SettingsScreenState, dialog: UiDialogState) {
    // The dialog's options, the one it opens on, and the handler kind that writes the choice.
    val (options, selected, kind) = when (dialog) {
        is DownloadModeDialog -> Triple(screen.downloadModeOptions, dialog.option, 1)
        is InstallAppModeDialog -> Triple(screen.installAppModeOptions, dialog.option, 2)
        is UpdatesCheckIntervalDialog -> Triple(screen.updatesCheckIntervalOptions, dialog.initialOption, 0)
        is AutoUpdateModeDialog -> Triple(screen.autoUpdateModeOptions, dialog.option, 3)
        else -> return
    }
    val dismiss = ActionLambda(vm, 4)
    val onSelect: (Any?) -> Unit = { SettingsActionHandler(vm, kind)(it); dismiss() }
    val label: (Any?) -> Int = { it!!.subtitleRes() }
    Column(Modifier.padding(16.dp)) {
        LazyColumn { SettingsListContent(options, null, selected, onSelect, label, 1)(this) }
        TextButton(dismiss::invoke) { Text(stringResource(R.string.settings_cancel)) }
    }
}

@Composable
internal fun TitleSubtitleButton(title: String, subtitle: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text(title)
        Text(subtitle)
    }
}
