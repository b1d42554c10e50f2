/*
 * Builds an AMPLITUDE event, app_page_shown, with a package_name parameter.
 */
package app.analytics.events

data class AppPageShown(
    val packageName:String
):AnalyticsEvent(
    EventType.AMPLITUDE,
    "app_page_shown",
    null,
    mapOf(
        "package_name" to packageName
    )
)
