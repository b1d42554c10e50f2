/*
 * Builds an AMPLITUDE event, news_id_shown, with news_title and package_name parameters.
 */
package app.analytics.events

data class NewsShown(
    val newsTitle:String,
    val packageName:String
):AnalyticsEvent(
    EventType.AMPLITUDE,
    "news_id_shown",
    null,
    mapOf(
        "news_title" to newsTitle,
        "package_name" to packageName
    )
)
