package app.store.data

/** Row of search_history, keyed by [text]. */
data class SearchHistoryEntity(@JvmField val text: String, @JvmField val createdAt: Long)
