/*
 * Builds an AMPLITUDE event, showcase_clicked, with a showcase_id parameter.
 */
package app.analytics.events

data class ShowcaseClicked(
    val showcaseId:String
):AnalyticsEvent(
    EventType.AMPLITUDE,
    "showcase_clicked",
    null,
    mapOf(
        "showcase_id" to showcaseId
    )
)
