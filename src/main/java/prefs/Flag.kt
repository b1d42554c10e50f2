/*
 * Any variant other than 0 writes the install mode, and a value of the wrong type throws
 * ClassCastException.
 */
package prefs

import app.settings.AppSettings
import options.DownloadStatus
import options.InstallActionSettings

/** Writes one setting: [variant] 0 the download mode, 1 the install mode. */
class Flag(val settings: AppSettings, private val variant: Int) {
    suspend operator fun invoke(value: Any) = when (variant) {
        0 -> settings.downloadMode.writeEncoded(value as DownloadStatus)
        else -> settings.installAppMode.writeEncoded(value as InstallActionSettings)
    }
}
