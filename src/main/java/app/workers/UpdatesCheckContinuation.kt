/*
 * Runs an update check for a worker: it binds the fetch of apps marked HasUpdate from the worker's
 * state provider, then binds either a success or a logged and mapped failure result.
 */
package app.workers

import android.support.v4.media.session.ExceptionLogger
import binding.ResultScope
import errors.ErrorMapper
import market.ruplay.store.platform.workers.UpdatesCheckWorker
import store.domain.UpdateSource
import outcome.Failure
import outcome.Success
import store.domain.AppDownloadStateProvider

internal suspend fun ResultScope.updatesCheck(worker: UpdatesCheckWorker) {
    val installedApps = bind((worker.appStateProvider as AppDownloadStateProvider).repository.fetchApps(UpdateSource.HasUpdate))

    // exceptions are logged and turned into a failure result
    val result = try {
        Success(Unit)
    } catch (e: Exception) {
        ExceptionLogger.log(e)
        Failure(ErrorMapper.map(e))
    }
    bind(result)
}
