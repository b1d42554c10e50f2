/*
 * Reports a banner show as JSON text nesting the banner type under the package name inside
 * package_name, with no map.
 */
package app.analytics.events

data class BannerShowed(val packageName: String, val type: String) : AnalyticsEvent(
    2,
    "banner_show",
    """
            {
               "package_name": {
                "$packageName": "$type"
                }
            }
        """.trimIndent(),
    null
)
