/*
 * Checks for app updates in the background and, depending on the auto-update mode, either installs
 * every app with an update or tells the user how many are available. doWork runs the fetch first,
 * then reads the mode once and takes one of the two paths. I/O errors ask WorkManager to retry,
 * and any other exception fails the run.
 */
package market.ruplay.store.platform.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import options.AutoUpdateSettings
import store.domain.Config
import store.domain.StatusCounter
import domain.GetAppsByStatus
import store.domain.Scheduler
import kotlinx.coroutines.flow.first
import app.models.InstallState
import notifications.showUpdateNotification
import app.result.Failure
import app.result.Success
import updates.SettingsHolder
import java.io.IOException

class UpdatesCheckWorker(
    appContext: Context,
    params: WorkerParameters,
    private val getAppsByStatus: GetAppsByStatus,
    private val downloadWorker: Config,
    private val countStatus: StatusCounter,
    private val getAutoUpdateModeFlow: SettingsHolder,
    private val fetchUpdates: Scheduler,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            // Runs first; an IOException thrown here skips both branches and schedules a retry.
            fetchUpdates()

            // first() reads only the current mode. A mode change during this run does not
            // affect it.
            if (getAutoUpdateModeFlow.settings.autoUpdateMode.flow.first() == AutoUpdateSettings.TryToInstall) {
                val installResult = getAppsByStatus(listOf(InstallState.HasUpdate))
                when (installResult) {
                    // Each app with an update is downloaded and installed.
                    is Success -> Result.success().also { installResult.data.forEach { downloadWorker.install(it) } }
                    is Failure -> Result.failure()
                }
            } else {
                val updates = countStatus.countByStatus(listOf(InstallState.HasUpdate))
                // A count of 0 posts nothing; with 3 updates the notification is shown with 3.
                if (updates > 0) {
                    showUpdateNotification(updates, applicationContext)
                }
                Result.success()
            }
        } catch (e: IOException) {
            // IOException is matched before the general Exception clause. If install throws one
            // partway through the list, apps already handled stay handled and the whole run is
            // retried.
            Result.retry()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
