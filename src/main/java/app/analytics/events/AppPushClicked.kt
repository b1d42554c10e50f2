/*
 * Reports a clicked app push, sending its link as the only map entry.
 */
package app.analytics.events

data class AppPushClicked(val link: String) : AnalyticsEvent(
    4,
    "app_push_clicked_2",
    null,
    mapOf("link" to link)
)
