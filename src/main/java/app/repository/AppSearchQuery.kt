/*
 * Searches the whole app index case-insensitively by name, author, summary or description, keeps
 * one app per package, stores the matches locally and returns them.
 */
package app.repository

import app.models.App

/**
 * [AppSearchQuery] — fetch all apps, filter by name/author/summary/description,
 * dedup by package name.
 *
 * Used when the remote API is disabled.
 */
class AppSearchQuery(
    private val query: String,
    private val repository: AppRepository2
) {
    suspend operator fun invoke(): List<App> {
        // An empty query is contained in every string, so it matches all apps.
        val needle = query.lowercase()
        val apps = repository.fetchSource.loadIndex().apps.filterIsInstance<App>()
        val result = run {
            val matches = buildList {
                addAll(apps.filter { it.name.lowercase().contains(needle) })
                addAll(apps.filter { it.author.name.lowercase().contains(needle) })
                addAll(apps.filter { it.summary.lowercase().contains(needle) })
                addAll(apps.filter { it.description.lowercase().contains(needle) })
            }
            // distinctBy keeps the first hit, so an app matching by both name and description
            // stays in its name-match position.
            matches.distinctBy { it.packageName }
        }
        repository.localDataSource.insertReviews(result)
        return result
    }
}
