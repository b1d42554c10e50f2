/*
 * Exposes the installed-apps tab state through UiStateOwner, from a container that starts loading
 * with an empty list and hands the loading to an InstalledLoader built around this view model.
 */
package market.ruplay.store.views.installs.installed

import androidx.lifecycle.ViewModel
import apps.OpenAppUseCase
import appstatus.InstallAction
import appstatus.UpdateState
import installedmodel.InstalledLoader
import installedmodel.InstalledState
import installstatus.InstallStatusSource
import statecontainer.ViewModelStateFlows
import tracking.InstallTracker
import uistate.UiStateOwner
import usecases.GetUpdatesUseCase

class InstalledTabViewModel(
    private val getUpdates: GetUpdatesUseCase,
    private val installStatusSource: InstallStatusSource,
    private val openApp: OpenAppUseCase,
    private val installTracker: InstallTracker,
) : ViewModel(), UiStateOwner<InstalledState> {

    /**
     * Update states that count here: up to date, with an update, and ready to update.
     */
    private val upToDateStates = listOf(
        UpdateState.UpToDate,
        UpdateState.HasUpdate,
        UpdateState.ReadyToUpdate,
    )
    /**
     * Install steps accepted alongside those states, including NoAction.
     */
    private val idleInstallActions = listOf(
        InstallAction.NoAction,
        InstallAction.CopyingApk,
        InstallAction.Downloading,
        InstallAction.PendingDownload,
        InstallAction.Installing,
    )

    /**
     * The loader receives this whole view model rather than separate dependencies.
     */
    override val uiState = ViewModelStateFlows.stateContainer(
        owner = this,
        initialState = InstalledState(false, true, emptyList(), null),
        loader = InstalledLoader(this),
    )

}
