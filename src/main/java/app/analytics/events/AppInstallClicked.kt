/*
 * Builds an AMPLITUDE analytics event, app_install_clicked, with package_name and version_name
 * parameters.
 */
package app.analytics.events

data class AppInstallClicked(
    val packageName:String,
    val versionName:String
):AnalyticsEvent(
    EventType.AMPLITUDE,
    "app_install_clicked",
    null,
    mapOf(
        "package_name" to packageName,
        "version_name" to versionName
    )
)
