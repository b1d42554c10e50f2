/*
 * Holds the settings screen's state in a single flow seeded with empty values and hands it out
 * read-only through uiState(). Startup work in init and each reload() call go through
 * launchInScope, and the injected sources are kept as fields for that work.
 */
package market.ruplay.store.views.settings

import Dd.SettingsState
import D2.CacheSource
import H3.InstallTracker
import Mb.SettingsStore
import Qd.launchInScope
import Xb.ClearApkFilesSource
import Xb.DownloadWorker
import Xb.InstallQueueSource
import Xb.NotifySource
import Xb.UpdateSource
import Yd.UiStateFlow
import Yd.UiStateOwner
import ae.MutableUiStateFlow
import androidx.lifecycle.ViewModel
import u2.ViewModelStateFlows
import ua.EmptyAppInfo

class SettingsViewModel(
    private val tabSource: InstallQueueSource,
    private val cacheSource: CacheSource,
    private val clearApkFiles: ClearApkFilesSource,
    private val themeSource: InstallTracker,
    private val downloadWorker: DownloadWorker,
    private val updateSource: InstallQueueSource,
    private val notifySource: InstallQueueSource,
    queueSource: InstallQueueSource,
    private val storageSource: InstallQueueSource,
    private val versionSource: UpdateSource,
    notificationSource: UpdateSource,
    settings: SettingsStore,
) : ViewModel(),
    UiStateOwner<SettingsState> {

    /**
     * The parameter is an UpdateSource but the field is typed NotifySource, which compiles only
     * because UpdateSource is a subtype of NotifySource.
     */
    private val notificationSource: NotifySource = notificationSource

    /**
     * Starts with EmptyAppInfo in the first five slots, then null, null, false, null, so observers
     * get a complete state before any source reports.
     */
    private val stateFlow: MutableUiStateFlow<SettingsState> = ViewModelStateFlows(
        SettingsState(EmptyAppInfo, EmptyAppInfo, EmptyAppInfo, EmptyAppInfo, EmptyAppInfo, null, null, false, null)
    )

    init {
        launchInScope {
        }
        launchInScope {
        }
    }

    /**
     * Exposes the private mutable flow under its read-only type, and every caller shares that one
     * instance.
     */
    override fun uiState(): UiStateFlow<SettingsState> = stateFlow

    /**
     * Uses the same launchInScope helper as the init block, so reload work follows the same
     * coroutine launching rules as the startup work.
     */
    fun reload() {
        launchInScope {
        }
    }
}
