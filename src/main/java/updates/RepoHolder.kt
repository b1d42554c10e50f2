package updates

import app.repository.SyncRepository

/**
 * Holds a repository; the variant argument is accepted but not stored.
 */
class RepoHolder(
    val repo: SyncRepository,
    // every variant is built the same way
    variant: Int,
)
