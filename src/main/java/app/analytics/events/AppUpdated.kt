/*
 * Reports a finished app update, sending package and version names under camelCase keys.
 */
package app.analytics.events

data class AppUpdated(val packageName: String, val versionName: String) : AnalyticsEvent(
    4,
    "app_updated",
    null,
    mapOf("packageName" to packageName, "versionName" to versionName)
)
