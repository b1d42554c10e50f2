package app.installer2

import androidx.lifecycle.ViewModel
import app.ui.adapters.Digest
import store.domain.Config
import store.domain.Mapper
import store.domain.Scheduler
import store.domain.Store
import store.domain.ValidityChecker
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.container
import updates.SettingsHolder
import prefs.Flag
import app.settings.AppSettings
import app.install.UpdateCheckHelper

class SettingsViewModel(
    val updateRunner: ValidityChecker,
    val preferences: Digest,
    val clearApkFiles: Store,
    val themeController: UpdateCheckHelper,
    val downloadWorker: Config,
    val downloadModeSetter: Flag,
    val installModeSetter: Flag,
    val themeModeSetter: SettingsHolder,
    val updateIntervalSetter: SettingsHolder,
    val autoUpdateSetter: Mapper,
    val settingsWatcher: Scheduler,
    val settings: AppSettings
) : ViewModel(), ContainerHost<SettingsScreenState, Any> {

    /**
     * Every option list is empty and settingsValues is null until the flows fill them in. On first
     * use the option lists are loaded, then the settings are watched for as long as the model lives.
     */
    override val container: Container<SettingsScreenState, Any> = container(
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
    ) {
        SettingsOptionsLoader()(this)
        ObserveFlowJob(this@SettingsViewModel)(this)
    }

    /**
     * A manual check for updates of the installed apps.
     */
    fun checkForUpdates() {
        intent { settingsWatcher() }
    }
}
