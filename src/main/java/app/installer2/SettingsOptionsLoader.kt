/*
 * Loads the choices each settings dialog offers into state by running SettingsListContent kind 0
 * inside one reduce. Four of the lists hold every enum value in declared order, while the check
 * intervals are a fixed list of six.
 */
package app.installer2

import options.AutoUpdateSettings
import options.DownloadStatus
import options.InstallActionSettings
import options.ThemeMode
import options.UpdateCheckInterval
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SettingsOptionsLoader : suspend (SimpleSyntax<SettingsScreenState, Any>) -> Unit {
    override suspend fun invoke(collector: SimpleSyntax<SettingsScreenState, Any>) {
        // Each argument fills the state field that kind 0 assigns to its slot; for example,
        // sections becomes downloadModeOptions.
        val options = SettingsListContent(
            sections = DownloadStatus.values().toList(),
            first = listOf(
                UpdateCheckInterval.EveryHour,
                UpdateCheckInterval.EveryThreeHours,
                UpdateCheckInterval.EverySixHours,
                UpdateCheckInterval.EveryTwelveHours,
                UpdateCheckInterval.Daily,
                UpdateCheckInterval.Weekly,
            ),
            second = InstallActionSettings.values().toList(),
            third = ThemeMode.values().toList(),
            fourth = AutoUpdateSettings.values().toList(),
            kind = 0,
        )
        collector.reduce { options(state) }
    }
}
