package app.repository

import binding.BindScope
import effect.outcomeOf

/**
 * Without a cache the initial load runs; otherwise everything is refreshed.
 */
suspend fun BindScope.checkCache(repo: Repo) {
    val hasCache = repo.cacheSource.hasCache().bind()
    if (!hasCache) {
        outcomeOf(LoadInitialCoroutine(repo)).bind()
    } else {
        outcomeOf { refreshAll(repo) }.bind()
    }
}
