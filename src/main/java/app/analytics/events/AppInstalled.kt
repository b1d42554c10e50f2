/*
 * Builds an AMPLITUDE analytics event, app_installed, with package_name and version_name
 * parameters.
 */
package app.analytics.events

data class AppInstalled(
    val packageName:String,
    val versionName:String
):AnalyticsEvent(
    EventType.AMPLITUDE,
    "app_installed",
    null,
    mapOf(
        "package_name" to packageName,
        "version_name" to versionName
    )
)
