/*
 * Builds a FIREBASE event, app_mark_review_send, whose JSON text maps packageName to the quoted
 * rate under package_name.
 */
package app.analytics.events

data class AppMarkReviewSend(
    val packageName:String,
    val rate:Float
):AnalyticsEvent(
    EventType.FIREBASE,
    "app_mark_review_send",
    """
            {
               "package_name": {
                "$packageName": "$rate"
                }
            }
        """.trimIndent(),
    null
)
