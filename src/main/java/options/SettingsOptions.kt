package options

/** Which networks downloads may use. */
enum class DownloadStatus { Any, Wifi }

/** What an update check does with the updates it finds. */
enum class AutoUpdateSettings { OnlyNotification, TryToInstall }

/** How an APK is installed: a plain session, or the compatibility mode after an incompatible failure. */
enum class InstallActionSettings { Standard, Compatibility }

enum class ThemeMode { System, Light, Dark }

/** Interval of the periodic update check. */
enum class UpdateCheckInterval(val millis: Long) {
    EveryHour(3_600_000L), EveryThreeHours(10_800_000L), EverySixHours(21_600_000L),
    EveryTwelveHours(43_200_000L), Daily(86_400_000L), Weekly(604_800_000L);

    companion object {
        val Default = Daily
        fun fromMillis(millis: Long): UpdateCheckInterval = values().firstOrNull { it.millis == millis } ?: Default
    }
}

/** Where the theme switch was pressed, the centre of the theme change animation. */
data class ButtonOrigin(val x: Float, val y: Float)
