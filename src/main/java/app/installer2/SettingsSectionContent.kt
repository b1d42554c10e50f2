package app.installer2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.labels.subtitleRes
import app.settings.SettingsValues

// The download mode item, then the install mode item
fun settingsSectionContent(
    updateCheckInterval: SettingsValues,
    viewModel: SettingsViewModel
): @Composable ColumnScope.() -> Unit = {
    val subtitle = stringResource(2131886709)
    val button = stringResource(updateCheckInterval.downloadMode.subtitleRes())
    // Kind 5 opens the download mode dialog, 6 the install mode dialog.
    val downloadMode = remember(viewModel) { ActionLambda(viewModel, 5) }
    TitleSubtitleButton(subtitle, button, downloadMode)
    val installTitle = stringResource(2131886139)
    // Install mode ordinals 0 and 1 pick the subtitle; any other ordinal throws.
    val installSubtitleRes = when (updateCheckInterval.installMode.ordinal) {
        0 -> 2131886140
        1 -> 2131886142
        else -> throw NoWhenBranchMatchedException()
    }
    val installSubtitle = stringResource(installSubtitleRes)
    // Keyed on viewModel, so the same click action survives recomposition.
    val installMode = remember(viewModel) { ActionLambda(viewModel, 6) }
    TitleSubtitleButton(installTitle, installSubtitle, installMode)
}
