package app.installer2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.labels.subtitleRes
import app.settings.DownloadModeDisabled
import app.settings.SettingsValues
import app.ui4.UiUtils

// The install mode item is only shown while the download mode is not DownloadModeDisabled
fun settingsSectionContent(
    updateCheckInterval: SettingsValues,
    viewModel: SettingsViewModel
): @Composable ColumnScope.() -> Unit = {
    val subtitle = stringResource(2131886709)
    val button = stringResource(updateCheckInterval.downloadMode.subtitleRes())
    val downloadMode = remember(viewModel) { SettingsClickAction(viewModel, 8) }
    UiUtils.TitleSubtitleButton(null, subtitle, button, downloadMode)
    AnimatedVisibility(visible = updateCheckInterval.downloadMode !is DownloadModeDisabled) {
        // Only composed while the download mode is not DownloadModeDisabled.
        val installTitle = stringResource(2131886139)
        // Install mode ordinals 0 and 1 pick the subtitle; any other ordinal throws.
        val installSubtitleRes = when (updateCheckInterval.installMode.ordinal) {
            0 -> 2131886140
            1 -> 2131886142
            else -> throw NoWhenBranchMatchedException()
        }
        val installSubtitle = stringResource(installSubtitleRes)
        // Keyed on viewModel, so the same click action survives recomposition. Kind 9 is the
        // install mode action, and 8 is download mode.
        val installMode = remember(viewModel) { SettingsClickAction(viewModel, 9) }
        UiUtils.TitleSubtitleButton(null, installTitle, installSubtitle, installMode)
    }
}
