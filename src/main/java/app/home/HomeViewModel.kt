/*
 * Keeps the home compilation screen's state in an Orbit container and exposes one method per user
 * action. Each method wraps its work in an intent that either reduces CompilationDetailsState or
 * posts PushCommand side effects for navigation. The dependencies are public, and the lambda and
 * coroutine classes that receive this instance read them, for example profileRepository,
 * paymentsService and params. Loading runs from onCreate and again from refresh.
 */
package app.home

import metrica.MetricaEventSender
import androidx.lifecycle.ViewModel
import app.install2.InstallUseCases
import app.installer.InstallerHelper
import app.download2.AppLauncher
import app.models.App
import app.models.AppWithStatus
import app.navigation2.PushCommand
import androidx.navigation.NavController
import updates.RepoInfoProvider
import coil.ImageLoader
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import payment2.PaymentRepository
import store.domain.AppDownloadStateProvider
import store.domain.AppInstallStateProvider
import store.domain.GetAppWithStatusUseCase
import app.repository.DataSourceBundle
import store.domain.ValidityChecker

class HomeViewModel(
    val params: Params,
    val imageLoader: ImageLoader,
    val sendMetricaEvent: MetricaEventSender,
    val installerHelper: InstallerHelper,
    val installUseCases: InstallUseCases,
    val openApp: AppLauncher,
    val getShowcase: DataSourceBundle,
    val getAppsWithStatus: GetAppWithStatusUseCase,
    val validityChecker: ValidityChecker,
    val navigator: NavController,
    val profileRepository: RepoInfoProvider,
    val paymentsService: PaymentRepository,
    downloadStateProvider: AppDownloadStateProvider,
    installStateProvider: AppInstallStateProvider,
) : ViewModel(), ContainerHost<CompilationDetailsState, PushCommand> {

    var selectedApp: App? = null

    /**
     * This is read once from params when the view model is constructed.
     */
    val compilationId: String? = params.compilationId

    /**
     * The initial state starts with the refresh flag false and the loading flag true; onCreate
     * runs the first load when the container first starts.
     */
    override val container = container<CompilationDetailsState, PushCommand>(
        CompilationDetailsState(false, true, null, null, null, null, null, false, false, null),
        onCreate = { LoadAppsCoroutine(this@HomeViewModel)(this) },
    )

    /** Loads the compilation again; [isSwipe] shows the pull-to-refresh indicator meanwhile. */
    fun refresh(isSwipe: Boolean) = intent {
        // Reducing first makes the swipe indicator appear before loading starts; a non-swipe
        // refresh sets the flag to false instead.
        reduce { state.copy(isRefreshing = isSwipe) }
        LoadAppsCoroutine(this@HomeViewModel)(this)
    }
    /**
     * The navigation actions post a route as a side effect and leave state unchanged: this one
     * opens the package's app page, login pushes the login route, and verifyEmail pushes the email
     * verification route for the current profile's email.
     */
    fun openAppPage(packageName: String) = intent(OpenPackageLambda(packageName))
    fun downloadApp(app: AppWithStatus) = intent { FetchCompilationCoroutine(this@HomeViewModel, app)(this) }
    fun installApp(app: AppWithStatus) = intent { FetchSuperShowcaseCoroutine(this@HomeViewModel, app)(this) }
    fun buyApp(app: AppWithStatus) = intent { RefreshShowcaseCoroutine(this@HomeViewModel, app)(this) }
    /**
     * This launches the app directly through AppLauncher with its info and does not change state.
     */
    fun launchApp(app: AppWithStatus) = intent { openApp.launchApp(app.info) }
    fun dismissDialogs() = intent { ShowLoadingCoroutine()(this) }
    fun login() = intent(ReportEmptyLambda())
    fun verifyEmail() = intent(LoadShowcaseLambda(this))
}
