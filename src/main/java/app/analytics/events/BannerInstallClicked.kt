/*
 * Reports a banner install click as JSON text nesting the banner type under the package name
 * inside package_name, with no map.
 */
package app.analytics.events

data class BannerInstallClicked(val packageName: String, val type: String) : AnalyticsEvent(
    2,
    "banner_install_clicked",
    """
            {
               "package_name": {
                "$packageName": "$type"
                }
            }
        """.trimIndent(),
    null
)
