/*
 * Runs as a background WorkManager job that takes a package name from its input data and looks up
 * that app's install state. On success it stores the state through the status sync action, then
 * triggers the update action for that package. A failed lookup ends the job without further calls.
 */
package market.ruplay.store.platform.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.result.Failure
import app.result.Success
import flow.updateApp
import store.domain.AppInstallStateProvider
import store.domain.SyncAppStatusAction
import store.domain.UpdateAppAction

internal class CancelInstallWorker(
    appContext: Context,
    params: WorkerParameters,
    private val updateAppAction: UpdateAppAction,
    private val syncAppStatus: SyncAppStatusAction,
    private val getApp: AppInstallStateProvider,
) :
    CoroutineWorker(appContext, params) {

    /**
     * The `!!` makes creating the worker throw when the input data lacks EXTRA_PACKAGE_NAME.
     */
    private val packageName = params.inputData.getString(EXTRA_PACKAGE_NAME)!!

    override suspend fun doWork(): Result {
        // Failures are swallowed; the worker always reports the same result.
        runCatching {
            when (val result = getApp.fetch(packageName)) {
                is Failure -> Unit
                is Success -> {
                    val app = result.data
                    syncAppStatus.store(app)
                    // Runs only on Success, and only after the fetched state has been stored.
                    updateAppAction.updateApp(packageName)
                }
            }
        }
        return Result.success()
    }

    companion object {
        /**
         * Callers must put the package name under this key in the worker's input data.
         */
        const val EXTRA_PACKAGE_NAME =
            "market.ruplay.store.platform.workers.CancelInstallWorker.EXTRA_PACKAGE_NAME"
    }
}
