/*
 * Holds the main screen's state in a view-model-scoped container whose loading is done by
 * ShowcasesLoader, and on construction launches StartupTask in viewModelScope. Both receive this
 * view model itself. The many injected dependencies are kept as private fields, alongside a list
 * of pending showcases, a pending effect and a listener adapter.
 */
package market.ruplay.store.views.main

import adapters.ListenerAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apps.GetOwnPackageNameUseCase
import apps.OpenAppUseCase
import appstatus.PendingEffect
import auth.AuthRepository
import installstatus.InstallStatusSource
import kotlinx.coroutines.launch
import mainmodel.MainScreenState
import mainmodel.ShowcasesLoader
import mainmodel.StartupTask
import metrica.MetricaEventSender
import payments.PaymentsService
import prefs.DeviceInfo
import prefs.SettingsStore
import prefs.TrackerSettings
import session.UserSession
import settings.SettingMode
import settings.SettingsRepository
import showcase.ShowcaseRepository
import sources.ShowcasesSource
import statecontainer.ViewModelStateFlows
import tracking.InstallTracker
import uistate.UiStateOwner
import usecases.ClearApkFilesUseCase
import usecases.GetAppWithStatusUseCase
import usecases.GetShowcasesUseCase
import usecases.InstallQueueSource
import java.util.ArrayList

/**
 * Two constructor slots each take an InstallTracker and two take an InstallQueueSource, so the
 * dependency binding decides which instance each one gets.
 */
class MainScreenViewModel(
    private val sendMetricaEvent: MetricaEventSender,
    private val getShowcases: GetShowcasesUseCase,
    private val getShowcasesSource: ShowcasesSource,
    private val installTracker: InstallTracker,
    private val deviceInfo: DeviceInfo,
    private val installStatusSource: InstallStatusSource,
    private val getAppWithStatus: GetAppWithStatusUseCase,
    private val getOwnPackageName: GetOwnPackageNameUseCase,
    private val openAppSource: InstallQueueSource,
    private val downloadTracker: InstallTracker,
    private val settingsStore: SettingsStore,
    private val settings: SettingsRepository,
    private val clearApkFiles: ClearApkFilesUseCase,
    private val openApp: OpenAppUseCase,
    private val installSource: InstallQueueSource,
    private val installTrackerSettings: TrackerSettings,
    private val authRepository: AuthRepository,
    private val userSession: UserSession,
    private val paymentsService: PaymentsService,
    private val showcaseRepository: ShowcaseRepository,
) : ViewModel(), UiStateOwner<MainScreenState> {

    /**
     * Fifteen positional arguments: the third is true, both list slots start empty, the nullable
     * slots start null, the setting mode is Any and every other flag is false.
     */
    override val uiState = ViewModelStateFlows.stateContainer(
        owner = this,
        initialState = MainScreenState(
            false,
            false,
            true,
            emptyList(),
            false,
            false,
            null,
            false,
            null,
            SettingMode.Any,
            false,
            emptyList(),
            false,
            false,
            null,
        ),
        loader = ShowcasesLoader(this),
    )

    init {
        // Init blocks and property initialisers run in declaration order, so the fields below are
        // not yet set here; viewModelScope can start the task at once on the main thread, and
        // StartupTask must not read those fields before its first suspension.
        viewModelScope.launch(block = StartupTask(this))
    }

    private val pendingShowcases = ArrayList<Any>()
    private var pendingEffect: PendingEffect? = null

    private val showcaseListener = ListenerAdapter(4, this)

}
