package market.ruplay.store.views.installs.downloaded

import androidx.lifecycle.ViewModel
import appstatus.InstallAction
import appstatus.UpdateState
import downloadsmodel.DownloadsLoader
import downloadsmodel.DownloadsState
import installstatus.InstallStatusSource
import statecontainer.ViewModelStateFlows
import tracking.InstallTracker
import uistate.UiStateOwner
import usecases.GetUpdatesUseCase
import usecases.InstallQueueSource

class DownloadsViewModel(
    private val getUpdates: GetUpdatesUseCase,
    private val installSource: InstallQueueSource,
    private val downloadSource: InstallQueueSource,
    private val installStatusSource: InstallStatusSource,
    private val installTracker: InstallTracker,
) : ViewModel(), UiStateOwner<DownloadsState> {

    /**
     * Only apps in ReadyToInstall belong on this tab; the list is passed as a filter, so adding a
     * state widens what is shown.
     */
    private val readyToInstallStates = listOf(UpdateState.ReadyToInstall)
    /**
     * Install actions accepted alongside the state filter; NoAction is included so items with no
     * running action still qualify.
     */
    private val activeInstallActions = listOf(
        InstallAction.CopyingApk,
        InstallAction.Installing,
        InstallAction.NoAction,
        InstallAction.PendingDownload,
        InstallAction.Downloading,
    )

    override val uiState = ViewModelStateFlows.stateContainer(
        owner = this,
        initialState = DownloadsState(false, true, false, emptyList(), null),
        loader = DownloadsLoader(this),
    )

}
