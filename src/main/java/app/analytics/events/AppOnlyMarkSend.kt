/*
 * Builds a FIREBASE event, app_only_mark_send, whose JSON text maps packageName to the quoted rate
 * under package_name.
 */
package app.analytics.events

data class AppOnlyMarkSend(
    val packageName:String,
    val rate:Float
):AnalyticsEvent(
    EventType.FIREBASE,
    "app_only_mark_send",
    """
            {
               "package_name": {
                "$packageName": "$rate"
                }
            }
        """.trimIndent(),
    null
)
