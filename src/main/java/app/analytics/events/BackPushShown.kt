/*
 * Reports a shown back push, sending its link as the only map entry.
 */
package app.analytics.events

data class BackPushShown(val link: String) : AnalyticsEvent(
    4,
    "back_push_shown",
    null,
    mapOf("link" to link)
)
