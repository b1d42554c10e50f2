/*
 * A search text paired with its creation time stored as a Long.
 */
package app.models

data class SearchHistoryEntry(val text: String, val createdAt: Long)
