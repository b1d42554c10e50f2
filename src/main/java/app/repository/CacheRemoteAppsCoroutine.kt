/*
 * Fetches remote updates for one app id and stores them locally as reviews.
 */
package app.repository

import app.models.UpdateRequest
import binding.ResultScope

suspend fun ResultScope.cacheRemoteAppsCoroutine(
    id: String,
    repo: AppRepository2
) {
    val updates = bind(repo.remoteDataSource.getUpdates(listOf(UpdateRequest(id))))
    bind(repo.localDataSource.insertReviews(updates))
}
