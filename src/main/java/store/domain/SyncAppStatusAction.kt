package store.domain

import android.support.v4.media.session.b_2
import app.models.App
import app.ui2.ErrorWrapper
import ipc.result.Failure2
import ipc.result.Result
import ipc.result.Success
import app.repository.AppRepository

class SyncAppStatusAction(val repo: AppRepository) : AppStatusStore {
    /**
     * Any exception from saving is caught and returned as a mapped failure instead of thrown.
     */
    override suspend fun store(app: App): Result<Unit> {
        try {
            repo.saveAppState(app)
            return Success(Unit)
        } catch (e: Exception) {
            b_2.K(e)
            return Failure2(ErrorWrapper.map(e))
        }
    }
}
