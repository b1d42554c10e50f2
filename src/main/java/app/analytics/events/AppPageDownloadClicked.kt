/*
 * Builds an AMPLITUDE event, app_download_clicked, with a package_name parameter.
 */
package app.analytics.events

data class AppPageDownloadClicked(
    val packageName:String
):AnalyticsEvent(
    EventType.AMPLITUDE,
    "app_download_clicked",
    null,
    mapOf(
        "package_name" to packageName
    )
)
