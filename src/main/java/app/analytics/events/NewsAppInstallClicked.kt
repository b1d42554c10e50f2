/*
 * Builds an AMPLITUDE event, news_id_adv_click, with news_title and package_name parameters.
 */
package app.analytics.events

data class NewsAppInstallClicked(
    val newsTitle:String,
    val packageName:String
):AnalyticsEvent(
    EventType.AMPLITUDE,
    "news_id_adv_click",
    null,
    mapOf(
        "news_title" to newsTitle,
        "package_name" to packageName
    )
)
