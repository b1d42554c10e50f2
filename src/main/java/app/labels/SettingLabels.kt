package app.labels

import market.ruplay.store.R
import options.AutoUpdateSettings
import options.DownloadStatus
import options.InstallActionSettings
import options.ThemeMode
import options.UpdateCheckInterval

/** The text naming a setting's value, as the settings screen and its dialogs show it. */
fun Any.subtitleRes(): Int = when (this) {
    DownloadStatus.Any -> R.string.download_mode_any
    DownloadStatus.Wifi -> R.string.download_mode_wifi
    InstallActionSettings.Standard -> 2131886140
    InstallActionSettings.Compatibility -> 2131886142
    UpdateCheckInterval.EveryHour -> R.string.interval_every_hour
    UpdateCheckInterval.EveryThreeHours -> R.string.interval_every_three_hours
    UpdateCheckInterval.EverySixHours -> R.string.interval_every_six_hours
    UpdateCheckInterval.EveryTwelveHours -> R.string.interval_every_twelve_hours
    UpdateCheckInterval.Daily -> R.string.interval_daily
    UpdateCheckInterval.Weekly -> R.string.interval_weekly
    AutoUpdateSettings.OnlyNotification -> R.string.auto_update_only_notification
    AutoUpdateSettings.TryToInstall -> R.string.auto_update_try_to_install
    ThemeMode.System -> R.string.theme_system
    ThemeMode.Light -> R.string.theme_light
    ThemeMode.Dark -> R.string.theme_dark
    else -> throw IllegalArgumentException(toString())
}
