package market.ruplay.store.platform.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import autoupdate.AutoUpdateMode
import store.domain.Config
import domain.CountStatus
import domain.GetAppsByStatus
import store.domain.Scheduler
import flow.awaitFirst
import app.models.InstallState
import notifications.showUpdateNotification
import outcome.Failure
import outcome.Success
import updates.SettingsHolder
import util.runOutcome
import java.io.IOException

class UpdatesCheckWorker(
    appContext: Context,
    params: WorkerParameters,
    private val getAppsByStatus: GetAppsByStatus,
    downloadWorker: Config,
    private val countStatus: CountStatus,
    private val getAutoUpdateModeFlow: SettingsHolder,
    private val fetchUpdates: Scheduler,
) : CoroutineWorker(appContext, params) {

    /**
     * Updates are fetched first, so the install or count below sees fresh HasUpdate states.
     */
    override suspend fun doWork(): Result {
        return try {
            fetchUpdates()

            // awaitFirst reads only the current mode. A mode change during this run does not
            // affect it.
            if (getAutoUpdateModeFlow.settings.autoUpdateMode.changes.awaitFirst() == AutoUpdateMode.TryToInstall) {
                val installResult = runOutcome {
                    getAppsByStatus(listOf(InstallState.HasUpdate))
                }
                when (installResult) {
                    is Success -> Result.success()
                    is Failure -> Result.failure()
                }
            } else {
                val updates = countStatus.countByStatus(listOf(InstallState.HasUpdate))
                // No notification is shown when the count is zero.
                if (updates > 0) {
                    showUpdateNotification(updates, applicationContext)
                }
                Result.success()
            }
        } catch (e: IOException) {
            // IOException is treated as transient and retried. This catch must stay before the
            // general Exception catch, which fails the work without retry.
            Result.retry()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
