/*
 * Holds an Orbit MVI container whose state is NewsDetailsState and whose side effects are untyped.
 * It also exposes the injected collaborators as public properties. The action classes in this
 * package take the view model and read those collaborators from it: OpenAppAction uses the
 * launcher, ReportAppStatus uses the repo info provider, and the payment flow uses the payment
 * repository, metrics sender and download state provider.
 */
package app.startup

import app.ui.adapters.DelegateHost
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import store.domain.AppDownloadStateProvider
import store.domain.GetAppWithStatusUseCase
import store.domain.ValidityChecker
import app.download2.AppLauncher
import org.orbitmvi.orbit.ContainerHost
import app.install2.InstallUseCases
import app.installer.InstallerHelper
import metrica.MetricaEventSender
import store.news.ApiContext
import payment2.PaymentRepository
import org.orbitmvi.orbit.viewmodel.container
import updates.RepoInfoProvider

class MainViewModel(
    savedStateHandle: SavedStateHandle,
    val getAppWithStatus: GetAppWithStatusUseCase,
    val appConfig: AppDownloadStateProvider,
    val settings: InstallUseCases,
    val billingClient: DelegateHost,
    val openApp: AppLauncher,
    val dataSource: ValidityChecker,
    val appInfoProvider: RepoInfoProvider,
    val cacheStore: InstallerHelper,
    val paymentsService: PaymentRepository,
    val sendMetricaEvent: MetricaEventSender,
    val newsRemoteDataSource: ApiContext,
) : ViewModel(), ContainerHost<NewsDetailsState, Any> {
    /**
     * The initial state is built from positional arguments.
     */
    override val container = container<NewsDetailsState, Any>(NewsDetailsState(null, true, null, false, false, null))
}
