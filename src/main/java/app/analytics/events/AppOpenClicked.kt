/*
 * Builds an AMPLITUDE event, app_open_clicked, with a package_name parameter.
 */
package app.analytics.events

data class AppOpenClicked(
    val packageName:String
):AnalyticsEvent(
    EventType.AMPLITUDE,
    "app_open_clicked",
    null,
    mapOf(
        "package_name" to packageName
    )
)
