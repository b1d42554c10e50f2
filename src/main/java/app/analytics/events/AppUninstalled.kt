/*
 * Reports an app uninstall, sending the package name under the key package_name.
 */
package app.analytics.events

data class AppUninstalled(val packageName: String) : AnalyticsEvent(
    4,
    "app_uninstalled_system_callback",
    null,
    mapOf("package_name" to packageName)
)
