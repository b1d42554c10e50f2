package app.installer2

import preferences.DownloadStatus
import preferences.InstallAction
import preferences.InstallMode
import preferences.SettingsOption
import preferences.ThemeMode

internal class SettingsOptionsLoader : suspend (Of.b_2<SettingsScreenState, Any>) -> Unit {
    override suspend fun invoke(collector: Of.b_2<SettingsScreenState, Any>) {
        // Passes kind 0 so SettingsListContent copies these lists into the state instead of
        // building list items.
        J2.f_2.K(
            collector,
            SettingsListContent(
                sections = DownloadStatus.values().toList(),
                first = listOf(
                    SettingsOption.EveryHour,
                    SettingsOption.EveryThreeHours,
                    SettingsOption.EverySixHours,
                    SettingsOption.EveryTwelveHours,
                    SettingsOption.Daily,
                    SettingsOption.Weekly,
                ),
                second = InstallMode.values().toList(),
                third = ThemeMode.values().toList(),
                fourth = InstallAction.values().toList(),
                kind = 0,
            ),
        )
    }
}
