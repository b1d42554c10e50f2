package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.adapters.CodecWrapper
import app.ui.adapters.DelegateHost
import app.ui.adapters.Sync
import app.repository.Repo
import app.install2.InstallUseCases
import store.domain.GetAppWithStatusUseCase
import store.domain.StatusUseCases
import store.domain.Store
import store.domain.ValidityChecker
import app.home.ui.ViewModelCallback
import app.installer.InstallerHelper
import app.metrica.MetricaEventSender
import app.models.App
import app.models.LoadItem
import app.mvi.ComposeScope
import app.mvi.StateContainer
import app.mvi.internal.LifecycleScopedFlow
import payment2.PaymentRepository
import app.install.PlatformWorkerHelper
import updates.RepoInfoProvider
import app.settings.ComponentHolder
import app.settings.DownloadStatus
import app.storage.Cursor2
import app.download2.AppLauncher
import app.download2.PackageNameProvider
import app.util2.AppHelpers
import ads.parse.Wrapper
import kotlinx.coroutines.launch
import java.util.ArrayList

class HomeViewModel(
    val sendMetricaEvent: MetricaEventSender,
    val getShowcases: StatusUseCases,
    val cursor: Cursor2,
    val platformWorkerHelper: PlatformWorkerHelper,
    val codecWrapper: CodecWrapper,
    val installUseCases: InstallUseCases,
    val getAppWithStatus: GetAppWithStatusUseCase,
    val getOwnPackageName: PackageNameProvider,
    val validityChecker: ValidityChecker,
    val installerHelper: InstallerHelper,
    val sync: Sync,
    val settings: ComponentHolder,
    val clearApkFiles: Store,
    val openApp: AppLauncher,
    val secondaryValidityChecker: ValidityChecker,
    val delegateHost: DelegateHost,
    val repoInfoProvider: RepoInfoProvider,
    val wrapper: Wrapper,
    val paymentsService: PaymentRepository,
    val showcaseRepository: Repo,
) : ViewModel(), ComposeScope {

    public var currentApp: App? = null

    /**
     * Initial state: nothing loading, no items, no pending app or error, with the unknown-sources
     * dialog flag already set to true.
     */
    public val lifecycleFlow: LifecycleScopedFlow = AppHelpers.lifecycleScopedFlow(
        this,
        MainScreenState(
            isLoading = false,
            isRefreshing = false,
            showAllowUnknownSourcesDialog = true,
            showcaseItems = emptyList(),
            showAgeConfirmation = false,
            isWaitingApplicationComplete = false,
            pendingApp = null,
            hasPendingOperation = false,
            installRequestCode = null,
            downloadStatus = DownloadStatus.Any,
            isSearchActive = false,
            newsItems = emptyList(),
            isInitialLoading = false,
            hasError = false,
            errorMessage = null,
        ),
        AppComponents(this, null),
        2,
    )

    /**
     * Runs after lifecycleFlow is set but before loadItems and callback, so the launched coroutine
     * must not rely on those two during its first synchronous step.
     */
    init {
        // The fetch is tied to viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch(block = ShowcaseFetchCoroutine(this, null))
    }

    /**
     * Mutable list shared with HomeEventHandler's membership check; it is not synchronized.
     */
    public val loadItems: ArrayList<LoadItem> = ArrayList()
    public val callback: ViewModelCallback = ViewModelCallback(this, 4)

    /**
     * The MVI layer reads and updates state through lifecycleFlow.
     */
    override fun stateContainer(): StateContainer = lifecycleFlow
}
