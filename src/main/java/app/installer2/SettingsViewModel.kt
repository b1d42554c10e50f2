package app.installer2

import androidx.lifecycle.ViewModel
import app.ui.adapters.Digest
import app.core.launchInScope
import store.domain.Config
import store.domain.Mapper
import store.domain.Scheduler
import store.domain.Store
import store.domain.ValidityChecker
import app.flows.lifecycleScopedFlow
import updates.SettingsHolder
import app.prefs.Flag
import app.settings.ComponentHolder
import app.state.ComposeScope
import app.install.UpdateCheckHelper

class SettingsViewModel(
    val updateRunner: ValidityChecker,
    val preferences: Digest,
    val clearApkFiles: Store,
    val themeController: UpdateCheckHelper,
    val downloadWorker: Config,
    val downloadModeSetter: Flag,
    val installModeSetter: Flag,
    themeModeSetter: SettingsHolder,
    val updateIntervalSetter: SettingsHolder,
    val autoUpdateSetter: Mapper,
    val settingsWatcher: Scheduler,
    settings: ComponentHolder
) : ViewModel(), ComposeScope {

    /**
     * Every option list is empty and settingsValues is null until the flows fill them in.
     */
    val uiState = lifecycleScopedFlow(
        SettingsScreenState(
            downloadModeOptions = emptyList(),
            updatesCheckIntervalOptions = emptyList(),
            installAppModeOptions = emptyList(),
            themeModeOptions = emptyList(),
            autoUpdateModeOptions = emptyList(),
            optionsDialog = null,
            settingsValues = null,
            clearingApkLoading = false,
            failure = null
        )
    )
    override fun getState() = uiState

    /**
     * The update check and settings observation start as soon as the model is built, each in its
     * own coroutine, so neither waits for the other.
     */
    init {
        launchInScope { updateRunner.check() }
        launchInScope { settingsWatcher.observerFlow() }
    }

    /**
     * A manual check that runs independently of the one started in init.
     */
    fun checkForUpdates() {
        launchInScope {
            settingsWatcher.checkLatestUpdate()
        }
    }
}
