/*
 * Reads the stored banner flag as a flow, and hides the banner by writing false to it.
 */
package prefs

import app.settings.AppSettings

/** The downloads tab's description banner: whether it shows, and hiding it for good. */
class DownloadsBannerSetting(val settings: AppSettings, variant: Int) {
    val showDownloadsDescriptionBanner get() = settings.showDownloadsDescriptionBanner.flow

    suspend fun hideDownloadsDescriptionBanner() = settings.showDownloadsDescriptionBanner.writeValue(false)
}
