package market.ruplay.store.views.installs.updates

import androidx.lifecycle.ViewModel
import app.install.PlatformWorkerHelper
import app.install.UpdateCheckHelper
import app.install2.InstallUseCases
import app.installer.InstallerHelper
import app.models.InstallState
import app.models.InstallStep
import app.result.Failure
import app.update2.UpdatesState
import app.update2.updatesFetch
import app.update2.updatesStart
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import store.domain.Scheduler
import store.domain.StatusQueryUseCase

class UpdatesViewModel internal constructor(
    private val getUpdates: StatusQueryUseCase,
    private val updateSource: Scheduler,
    private val platformWorkerHelper: PlatformWorkerHelper,
    private val installTracker: InstallerHelper,
    val installUseCases: InstallUseCases,
    notificationClearer: UpdateCheckHelper,
) : ViewModel(), ContainerHost<UpdatesState, Any> {

    /**
     * Only apps with an update available or ready; UpToDate is left out so current apps never
     * appear here.
     */
    private val updatableStates = listOf(
        InstallState.HasUpdate,
        InstallState.ReadyToUpdate,
    )
    /**
     * Includes NoAction so updatable apps with nothing in progress are listed too, not only ones
     * already downloading.
     */
    private val activeInstallActions = listOf(
        InstallStep.Downloading,
        InstallStep.PendingDownload,
        InstallStep.Installing,
        InstallStep.CopyingApk,
        InstallStep.NoAction,
    )

    /**
     * The loader, built from notificationClearer, which is not kept as a field: opening the list
     * drops the updates notification, then the list loads.
     */
    override val container: Container<UpdatesState, Any> = container(UpdatesState(isLoading = true, apps = null)) {
        notificationClearer.cancelNotifications()
        updatesStart()
        updatesFetch(this@UpdatesViewModel)
    }

    // Collects the updates filtered by the states above and hands each emission to the state.
    suspend fun collectUpdates(collector: SimpleSyntax<UpdatesState, Any>) {
        // The trailing true shows the store's own package too, so its update is listed.
        val updates = getUpdates.queryByStatusAndAction(updatableStates, activeInstallActions, true)
        updates.collect { apps -> collector.reduce { state.copy(isLoading = false, apps = apps) } }
    }

    /** Asks the backend for updates again (swipe to refresh); the list follows the stored statuses. */
    fun refresh() = intent {
        reduce { state.copy(isRefreshingSwipe = true) }
        val result = updateSource()
        reduce { if (result is Failure) state.onTask(result.error) else state.copy(isRefreshingSwipe = false) }
    }
}
