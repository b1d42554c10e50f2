/*
 * Looks up an app by package name in the fetched index, then stores it and records its status.
 */
package app.repository

import app.models.App
import app.result.Failure
import app.result.Success
import app.status.StatusListLambda
import binding.ResultScope
import errors.ErrorMapper
import timber.log.Timber

suspend fun ResultScope.findAppCoroutine(
    q: String,
    repo: AppRepository2,
) {
    val found = bind(
        try {
            val temp = repo.fetchSource.loadIndex()
                .apps.filterIsInstance<App>().firstOrNull{
                    it.packageName == q
                }
            Success(temp)
        } catch (ex: Exception) {
            Timber.e(ex)
            Failure(ErrorMapper.toFailure(ex))
        }
    ) ?: return
    bind(repo.localDataSource.insertReview(found))
    bind(
        try {
            StatusListLambda(listOf(found), repo.appsStatusDataSource)()
            Success(Unit)
        } catch (ex: Exception) {
            Timber.e(ex)
            Failure(ErrorMapper.toFailure(ex))
        }
    )
}
