/*
 * Reports a shown app push, sending its link as the only map entry.
 */
package app.analytics.events

data class AppPushShown(val link: String) : AnalyticsEvent(
    4,
    "app_push_shown",
    null,
    mapOf("link" to link)
)
