/*
 * Wraps the DAO's observed status flow in handleResult and maps each emitted row with toStatus. A
 * null row passes through as null.
 */
package store.domain

import app.mappers.toStatus
import app.models.AppWithStatus
import app.repository.AppRepository
import app.result.Result
import binding.handleResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The stored app with its install status, as it changes. */
class GetAppWithStatusUseCase(val repository: AppRepository, variant: Int) {
    suspend fun perform(packageName: String): Result<Flow<AppWithStatus?>> =
        handleResult { repository.dataSource.statusDao.observeAppStatus(packageName).map { it?.toStatus() } }
}
