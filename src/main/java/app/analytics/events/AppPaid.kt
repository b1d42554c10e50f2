/*
 * Builds an AMPLITUDE event, app_paid, with a package_name parameter.
 */
package app.analytics.events

data class AppPaid(
    val packageName:String
):AnalyticsEvent(
    EventType.AMPLITUDE,
    "app_paid",
    null,
    mapOf(
        "package_name" to packageName
    )
)
