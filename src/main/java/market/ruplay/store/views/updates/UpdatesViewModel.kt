/*
 * Keeps the updates screen state and changes it in response to domain calls. syncUpdates loads the
 * update list and starts a collector that feeds the stream into state, replacing any earlier
 * collector. processUpdate sets the updating flag, refreshes app statuses, then records success or
 * an error. Every state change goes through a reducer on the IntentSyntax scope the caller passes
 * in, and getState exposes the one container made at construction.
 */
package market.ruplay.store.views.updates

import androidx.lifecycle.ViewModel

import analytics.SendMetricaEvent

import apps.GetOwnPackageName

import callbacks.UpdatesCallback

import container.StateContainer

import domain.DownloadWorker
import domain.GetUpdates
import domain.IsApkReadyToInstall
import domain.RefreshAppStatuses
import domain.SyncAppStatus

import errorstate.ErrorReducer

import extensions.ViewModelExtensions

import host.StateHost

import javax.inject.Inject

import jobs.CancellableTask

import outcome.Failure
import outcome.Success

import preferences.Settings

import progress.UpdatingReducer

import reducer.Reducers

import refreshstate.RefreshReducer

import scopes.Scopes

import source.DefaultUpdateSource
import source.UpdateSource

import startup.StartupTracker

import streams.UpdatesStream

import syntax.IntentSyntax

import updatesscreen.UpdatesCollector
import updatesscreen.UpdatesState

class UpdatesViewModel @Inject constructor(
    private val getUpdates: GetUpdates,
    private val isApkReadyToInstall: IsApkReadyToInstall,
    private val downloadWorker: DownloadWorker,
    syncAppStatus: SyncAppStatus,
    private val refreshAppStatuses: RefreshAppStatuses,
    private val sendMetricaEvent: SendMetricaEvent,
    private val getOwnPackageName: GetOwnPackageName,
    updateSource: DefaultUpdateSource,
    settings: Settings,
    startup: StartupTracker
) : ViewModel(), StateHost {

    private val updateSource: UpdateSource = updateSource
    private val settings: Settings = settings
    /**
     * Initial state: first opening, not updating, no progress, no errors, and no failed-app lists.
     */
    private val uiState: StateContainer =
        ViewModelExtensions.createContainer(this, UpdatesState(enableApkInstaller = false, isFirstOpening = true, isUpdating = false, progress = null, hmsUpdateErrorCode = null, error = null, updatesNotFound = false, appsWithUpdateInstallationFailed = null, appsWithUpdateDownloadFailed = null))
    /**
     * Holds the collector started by the last successful sync; null before any sync succeeds.
     */
    private var cancelableJob: CancellableTask? = null
    private val updateCallback: UpdatesCallback = UpdatesCallback(4, this)

    init {
        // Runs once for each view model instance, at construction time.
        startup.start()
    }

    // Cancels the previous job before loading the update list again.
    suspend fun syncUpdates(scope: IntentSyntax) {
        cancelableJob?.cancel(null)
        // On Failure the old collector has already been cancelled and no new one starts, so only
        // the error reaches the state.
        when (val result = getUpdates()) {
            is Success -> {
                val updates = result.value as UpdatesStream
                cancelableJob = Scopes.runScoped(UpdatesCollector(
                    this@UpdatesViewModel,
                    updates,
                    scope,
                    null
                ))
            }
            is Failure -> Reducers.reduce(scope, ErrorReducer(result.value, 13))
        }
    }

    suspend fun processUpdate(scope: IntentSyntax, isUpdating: Boolean) {
        // The updating flag is set before the suspending refresh, so the state shows work in
        // progress while the refresh runs.
        Reducers.reduce(scope, UpdatingReducer(isUpdating, 3))
        val result = ViewModelExtensions.refresh(refreshAppStatuses)
        when (result) {
            is Success -> Reducers.reduce(scope, RefreshReducer.INSTANCE)
            is Failure -> Reducers.reduce(scope, ErrorReducer(result.value, 15))
        }
    }

    /**
     * Returns the same container on every call.
     */
    override fun getState(): StateContainer {
        return uiState
    }
}
