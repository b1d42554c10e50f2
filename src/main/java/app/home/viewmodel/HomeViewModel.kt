package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import app.analytics.events.BannerShowed
import app.models.BannerScreenshotShowcase
import app.repository.Repo
import app.install2.InstallUseCases
import store.domain.GetAppWithStatusUseCase
import store.domain.StatusUseCases
import store.domain.Store
import store.domain.ValidityChecker
import app.installer.InstallerHelper
import metrica.MetricaEventSender
import app.models.App
import app.models.AppWithStatus
import app.models.Compilation
import app.models.LoadItem
import app.models.NewsItem
import payment2.PaymentRepository
import app.install.PlatformWorkerHelper
import updates.RepoInfoProvider
import app.settings.AppSettings
import options.DownloadStatus
import app.core2.Cursor2
import app.download2.AppLauncher
import app.download2.PackageNameProvider
import app.repository.RemoteStorageHolder
import app.ui.adapters.DelegateHost
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import app.navigation2.PushCommand
import app.navigation4.AppDestination
import org.orbitmvi.orbit.viewmodel.container
import java.util.ArrayList

class HomeViewModel(
    val sendMetricaEvent: MetricaEventSender,
    val getShowcases: StatusUseCases,
    val cursor: Cursor2,
    val platformWorkerHelper: PlatformWorkerHelper,
    val installUseCases: InstallUseCases,
    val getAppWithStatus: GetAppWithStatusUseCase,
    val getOwnPackageName: PackageNameProvider,
    val validityChecker: ValidityChecker,
    val installerHelper: InstallerHelper,
    val settings: AppSettings,
    val clearApkFiles: Store,
    val openApp: AppLauncher,
    val secondaryValidityChecker: ValidityChecker,
    val delegateHost: DelegateHost,
    val repoInfoProvider: RepoInfoProvider,
    val remoteStorage: RemoteStorageHolder,
    val paymentsService: PaymentRepository,
    val showcaseRepository: Repo,
) : ViewModel(), ContainerHost<MainScreenState, Any> {

    /** The app whose purchase or download was started last (the download gate sets it). */
    public var currentApp: App? = null

    /**
     * Initial state: loading, no showcases or news, no failure, no dialog; the container's creation
     * starts watching the store's own app (self-update).
     */
    override val container = container<MainScreenState, Any>(
        MainScreenState(
            false, false, true, emptyList(), false, false, null, false, null,
            DownloadStatus.Any, false, emptyList(), false, false, null,
        ),
        ObserveStatesLambda(this),
    )

    /** Banners the user removed; showcase loads leave them out. */
    public val pendingPackages: ArrayList<LoadItem> = ArrayList()

    /**
     * Runs after the container is set but before loadItems, so the launched coroutine must not rely
     * on loadItems during its first synchronous step.
     */
    init {
        // The fetch is tied to viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch { fetchShowcases() }
    }

    /**
     * Showcases whose "shown" event was sent already; HomeEventHandler's membership check reads it.
     * It is not synchronized.
     */
    public val loadItems: ArrayList<LoadItem> = ArrayList()

    fun refreshShowcases(isSwipe: Boolean) = intent { LoadUserFlow(this@HomeViewModel, isSwipe)(this) }
    fun scheduleShowConnectionIsBack() = intent { ClearCacheFlow(this@HomeViewModel)(this) }
    fun dismissLoadingError() = intent { reduce(MainScreenSelectors(4)) }
    fun dismissDialogs() = intent { startMainScreen(this) }
    /** Skips the store's offered version (it is not offered again) and closes the prompt. */
    fun dismissSelfUpdate() = intent { binding.handleResult { store.domain.apkSessionCoroutine(this@HomeViewModel, this) }; clearCache(this) }
    fun refreshNews() = intent { refreshNews(this) }
    fun dismissNewYearDialog() = intent { loginRequired(this) }
    fun installApp(showcase: LoadItem, app: AppWithStatus) = intent { downloadMode(this, app) }
    fun buyApplication(app: AppWithStatus) = intent { downloadGate(this, app) }
    fun navigateToNews(news: NewsItem) = intent { OpenPromoFlow(news)(this) }
    fun sendMetrica(event: AnalyticsEvent) = intent { sendMetricaEvent.send(event) }
    fun removeBanner(showcase: LoadItem) = intent { RemoveItemFlow(this@HomeViewModel, showcase)(this) }
    fun openShowcase(showcase: LoadItem) = intent { OpenShowcaseFlow(this@HomeViewModel, showcase)(this) }
    fun openBanner(showcase: LoadItem, packageName: String) = intent { CacheBannerFlow(showcase, this@HomeViewModel, packageName)(this) }
    fun openSearch(query: String) = intent { OpenSearchFlow(query)(this) }
    fun openCompilation(compilation: Compilation) = intent { LoadAppInfoFlow(compilation)(this) }
    fun verifyEmail() = intent { LoadCategoryFlow(this@HomeViewModel)(this) }
    fun login() = intent { OpenHomeFlow()(this) }
    fun launchApp(app: AppWithStatus) = intent { openApp.launchApp(app.info) }
    fun openAppPage(app: App) = intent { postSideEffect(NavigationEffect(PushCommand(AppDestination.appRoute(app.packageName)))) }
    fun sendBannerShowedEvent(packageName: String, showcase: LoadItem) = intent {
        // Each banner is reported once until the connection comes back (scheduleShowConnectionIsBack clears the list).
        if (showcase !in loadItems) {
            loadItems += showcase
            sendMetricaEvent.send(BannerShowed(packageName, if (showcase is BannerScreenshotShowcase) "banner_screenshots" else "banner"))
        }
    }
}
