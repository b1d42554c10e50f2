/*
 * Reports a shown category, sending its name under the key category_name.
 */
package app.analytics.events

data class CategoryShown(val categoryName: String) : AnalyticsEvent(
    4,
    "category_shown",
    null,
    mapOf("category_name" to categoryName)
)
