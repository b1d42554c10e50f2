/*
 * Reports a banner update click as JSON text nesting the banner type under the package name inside
 * package_name, with no map.
 */
package app.analytics.events

data class BannerUpdateClicked(val packageName: String, val type: String) : AnalyticsEvent(
    2,
    "banner_update_clicked",
    """
            {
               "package_name": {
                "$packageName": "$type"
                }
            }
        """.trimIndent(),
    null
)
