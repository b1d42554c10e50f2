/*
 * Turns the status DAO's stream for one package into a stream of AppWithStatus, mapping each
 * emitted row and passing null rows through as null.
 */
package app.repository

import app.mappers.toStatus
import app.models.AppWithStatus
import app.result.Failure
import app.result.Success
import binding.ResultScope
import errors.ErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

suspend fun ResultScope.fetchResultCoroutine(
    id: String,
    repo: AppRepository2
) : Flow<AppWithStatus?> {
    return bind(
        try {
            val temp = repo.appsStatusDataSource.statusDao.observeAppStatus(id)
                .map {
                    it?.toStatus()
                }
            Success(temp)
        } catch (ex: Exception) {
            Timber.e(ex)
            Failure(ErrorMapper.toFailure(ex))
        }
    )
}
