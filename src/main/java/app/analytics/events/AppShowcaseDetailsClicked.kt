/*
 * Reports a showcase details click as trimmed JSON text nesting the package name under the
 * showcase name, e.g. {"showcaseName": {"Top": "a.b"}}, with no map.
 */
package app.analytics.events

data class AppShowcaseDetailsClicked(val showcaseName: String, val packageName: String) : AnalyticsEvent(
    2,
    "app_showcase_details_clicked",
    """
            {
               "showcaseName": {
                    "$showcaseName": "$packageName"
                }
            }
        """.trimIndent(),
    null
)
