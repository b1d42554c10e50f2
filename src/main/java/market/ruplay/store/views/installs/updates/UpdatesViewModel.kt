package market.ruplay.store.views.installs.updates

import adapters.ListenerAdapter
import androidx.lifecycle.ViewModel
import appstatus.InstallAction
import appstatus.UpdateState
import collectors.UpdatesCollector
import installstatus.InstallStatusSource
import intents.UpdateCollector
import statecontainer.ViewModelStateFlows
import tracking.InstallTracker
import uistate.UiStateOwner
import updatesmodel.UpdatesLoader
import updatesmodel.UpdatesState
import usecases.GetUpdatesUseCase
import usecases.UpdateSource

class UpdatesViewModel(
    private val getUpdates: GetUpdatesUseCase,
    private val updateSource: UpdateSource,
    private val installTracker: InstallTracker,
    private val downloadTracker: InstallTracker,
    private val installStatusSource: InstallStatusSource,
    progressTracker: InstallTracker,
) : ViewModel(), UiStateOwner<UpdatesState> {

    /**
     * The third argument is passed by position; it is the loader, built from progressTracker,
     * which is not kept as a field.
     */
    override val uiState = ViewModelStateFlows.stateContainer(
        owner = this,
        initialState = UpdatesState(false, true, false, null, null, false, null, false, null),
        UpdatesLoader(progressTracker, this),
    )

    /**
     * Only apps with an update available or ready; UpToDate is left out so current apps never
     * appear here.
     */
    private val updatableStates = listOf(
        UpdateState.HasUpdate,
        UpdateState.ReadyToUpdate,
    )
    /**
     * Includes NoAction so updatable apps with nothing in progress are listed too, not only ones
     * already downloading.
     */
    private val activeInstallActions = listOf(
        InstallAction.Downloading,
        InstallAction.PendingDownload,
        InstallAction.Installing,
        InstallAction.CopyingApk,
        InstallAction.NoAction,
    )

    private val updatesListener = ListenerAdapter(3, this)

    // Collects the updates filtered by the states above and hands each emission to the collector.
    suspend fun collectUpdates(collector: UpdateCollector) {
        // The trailing true is a positional flag of GetUpdatesUseCase and is passed unchanged from
        // here.
        val updates = getUpdates.execute(updatableStates, activeInstallActions, true)
        updates.collect(UpdatesCollector(collector, 2))
    }

}
