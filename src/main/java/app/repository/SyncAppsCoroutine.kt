/*
 * Fetches one app from the remote source, stores it, records its status and returns it to the
 * caller.
 */
package app.repository

import app.models.App
import app.result.Failure
import app.result.Success
import app.status.StatusListLambda
import binding.ResultScope
import errors.ErrorMapper
import timber.log.Timber

suspend fun ResultScope.syncAppsCoroutine(
    sourceItem: String,
    repo: AppRepository2
): App {
    val remoteApp = bind(repo.remoteDataSource.fetchApp(sourceItem))
    bind(repo.localDataSource.insertReview(remoteApp))
    // A thrown status update becomes a logged Failure, and the app already stored is not removed.
    bind(
        try {
            StatusListLambda(listOf(remoteApp), repo.appsStatusDataSource)()
            Success(Unit)
        } catch (ex: Exception) {
            Timber.e(ex)
            Failure(ErrorMapper.toFailure(ex))
        }
    )
    return remoteApp
}
