package options

import java.util.concurrent.TimeUnit

// The stored settings' value types that app/settings/AppSettings.kt reads and writes.

interface SettingsStorage

enum class DownloadStatus { Any, Wifi }

enum class InstallActionSettings { Standard }

enum class ThemeMode { System, Light, Dark }

enum class AutoUpdateSettings { OnlyNotification }

data class ButtonOrigin(val x: Float, val y: Float)

/** How often updates are checked; an unknown stored value reads as [Default]. */
enum class UpdateCheckInterval(val millis: Long) {
    Default(TimeUnit.HOURS.toMillis(24));

    companion object {
        fun fromMillis(millis: Long): UpdateCheckInterval = entries.firstOrNull { it.millis == millis } ?: Default
    }
}
