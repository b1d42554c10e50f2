/*
 * Reports an update click, sending package and version names under the snake_case keys
 * package_name and version_name.
 */
package app.analytics.events

data class AppUpdateClicked(val packageName: String, val versionName: String) : AnalyticsEvent(
    4,
    "app_update_clicked",
    null,
    mapOf("package_name" to packageName, "version_name" to versionName)
)
