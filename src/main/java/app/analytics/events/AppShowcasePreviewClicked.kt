/*
 * Reports a showcase preview click as trimmed JSON text nesting the package name under the
 * showcase name, e.g. {"showcaseName": {"Top": "a.b"}}, with no map.
 */
package app.analytics.events

data class AppShowcasePreviewClicked(val showcaseName: String, val packageName: String) : AnalyticsEvent(
    2,
    "app_showcase_preview_clicked",
    """
            {
               "showcaseName": {
                    "$showcaseName": "$packageName"
                }
            }
        """.trimIndent(),
    null
)
