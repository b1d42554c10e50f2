/*
 * Builds an AMPLITUDE analytics event, app_download_update_clicked, with package_name and
 * version_name parameters.
 */
package app.analytics.events

data class AppDownloadUpdateClicked(
    val packageName:String,
    val versionName:String
):AnalyticsEvent(
    EventType.AMPLITUDE,
    "app_download_update_clicked",
    null,
    mapOf(
        "package_name" to packageName,
        "version_name" to versionName
    )
)
