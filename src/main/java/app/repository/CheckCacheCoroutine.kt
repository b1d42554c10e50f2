package app.repository

import binding.ResultScope

/**
 * Without a cache the initial load runs; otherwise everything is refreshed. Both load the
 * compilations and the showcases from the backend into the local store.
 */
suspend fun ResultScope.checkCache(repo: Repo) = refreshAll(repo)
