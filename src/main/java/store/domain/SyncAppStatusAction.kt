/*
 * Saves an app's state through the repository's saveAppState and reports the outcome as a Result:
 * Success(Unit) when the save returns, or a failure mapped by ErrorMapper, logged first, when it
 * throws.
 */
package store.domain

import app.models.App
import app.result.Failure
import app.result.Result
import app.result.Success
import errors.ErrorMapper
import timber.log.Timber
import app.repository.AppRepository

class SyncAppStatusAction(val repo: AppRepository) : AppStatusStore {
    override suspend fun store(app: App): Result<Unit> {
        try {
            repo.saveAppState(app)
            return Success(Unit)
        } catch (e: Exception) {
            Timber.e(e)
            return Failure(ErrorMapper.toFailure(e))
        }
    }
}

/** Stores an app's computed install status. */
interface AppStatusStore {
    suspend fun store(app: App): Result<Unit>
}
