/*
 * Reports a bottom menu click, sending the section name under the key section_name.
 */
package app.analytics.events

data class BottomMenuClicked(val sectionName: String) : AnalyticsEvent(
    4,
    "bottom_menu_click",
    null,
    mapOf("section_name" to sectionName)
)
