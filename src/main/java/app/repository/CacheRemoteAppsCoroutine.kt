package app.repository

import app.scope.ResultScope

suspend fun ResultScope.cacheRemoteAppsCoroutine(
    id: String,
    repo: AppRepository2
) {
    // A failed update fetch skips the insert.
    val updates = bind(repo.remoteDataSource.getUpdates(id))
    bind(repo.localDataSource.insertReviews(updates))
}
