package app.home

import analytics.MetricaEventSender
import androidx.lifecycle.ViewModel
import app.install2.InstallUseCases
import app.installer.InstallerHelper
import app.download2.AppLauncher
import app.models.AppInfo
import app.navigation2.PushCommand
import app.navigator.AppNavigator
import app.profile.ProfileRepository
import cache.DiskCache
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import payment2.PaymentRepository
import store.domain.AppDownloadStateProvider
import store.domain.AppInstallStateProvider
import store.domain.GetAppsWithStatusUseCase
import store.domain.GetShowcaseUseCase
import store.domain.ValidityChecker

/**
 * Hosts the Orbit container for the compilation details screen; side effects are push commands for
 * navigation.
 */
class HomeViewModel(
    val params: Params,
    val imageLoader: DiskCache,
    val sendMetricaEvent: MetricaEventSender,
    val installerHelper: InstallerHelper,
    val installUseCases: InstallUseCases,
    val openApp: AppLauncher,
    getShowcase: GetShowcaseUseCase,
    getAppsWithStatus: GetAppsWithStatusUseCase,
    val validityChecker: ValidityChecker,
    val navigator: AppNavigator,
    val profileRepository: ProfileRepository,
    val paymentsService: PaymentRepository,
    downloadStateProvider: AppDownloadStateProvider,
    installStateProvider: AppInstallStateProvider,
) : ViewModel(), ContainerHost<CompilationDetailsState, PushCommand> {

    /**
     * Mutable and nullable; stays null until an app is selected.
     */
    var selectedApp: AppInfo? = null

    /**
     * Copied from params once at construction, so later changes to params are not seen here.
     */
    val compilationId: String = params.compilationId

    /**
     * The initial state starts with the refresh flag false and the loading flag true; onCreate
     * runs InitialLoadLambda when the container first starts.
     */
    override val container = container<CompilationDetailsState, PushCommand>(
        CompilationDetailsState(false, true, null, null, null, null, false, false, null),
        onCreate = InitialLoadLambda(this),
    )
}
