/*
 * Reports a clicked back push, sending its link as the only map entry.
 */
package app.analytics.events

data class BackPushClicked(val link: String) : AnalyticsEvent(
    4,
    "back_push_clicked_2",
    null,
    mapOf("link" to link)
)
