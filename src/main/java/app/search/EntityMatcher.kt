/*
 * Reports whether an app's package name differs from the given query.
 */
package app.search

import app.models.App

class EntityMatcher(private val query: String) {
    suspend operator fun invoke(entity: App): Boolean = entity.packageName != query
}
