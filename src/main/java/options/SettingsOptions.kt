/*
 * Plain value types for the stored settings. Only UpdateCheckInterval holds logic: it maps stored
 * milliseconds back to an entry.
 */
package options

import java.util.concurrent.TimeUnit

// The stored settings' value types that app/settings/AppSettings.kt reads and writes.

interface SettingsStorage

enum class DownloadStatus { Any, Wifi }

/** Standard session install; Compatibility is set for the retry after an incompatible install. */
enum class InstallActionSettings { Standard, Compatibility }

enum class ThemeMode { System, Light, Dark }

/** What the update check does with updates found: notify, or download and install them. */
enum class AutoUpdateSettings { OnlyNotification, TryToInstall }

data class ButtonOrigin(val x: Float, val y: Float)

/** How often updates are checked; an unknown stored value reads as [Default]. */
enum class UpdateCheckInterval(val millis: Long) {
    /**
     * Each entry's millis is the stored value; EveryHour is 3 600 000.
     */
    EveryHour(TimeUnit.HOURS.toMillis(1)), EveryThreeHours(TimeUnit.HOURS.toMillis(3)), EverySixHours(TimeUnit.HOURS.toMillis(6)),
    EveryTwelveHours(TimeUnit.HOURS.toMillis(12)), Daily(TimeUnit.HOURS.toMillis(24)), Weekly(TimeUnit.DAYS.toMillis(7));

    companion object {
        val Default = Daily
        /**
         * The match must be exact. For example, 7 200 000 (two hours) matches no entry and returns
         * Daily. The values are distinct, so at most one matches.
         */
        fun fromMillis(millis: Long): UpdateCheckInterval = entries.firstOrNull { it.millis == millis } ?: Default
    }
}
