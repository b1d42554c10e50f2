package app.details

import android.content.Context
import androidx.lifecycle.ViewModel
import app.common.handleResult
import app.core.MetricaEventSender
import app.download2.AppLauncher
import app.install2.InstallUseCases
import app.installer.InstallerHelper
import app.models.AppWithStatus
import app.models.ReviewRequest
import app.remote.AppRemoteDataSource
import app.reviews.ReviewItem
import app.status.AppStatus
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import payment2.PaymentRepository
import store.domain.AppDownloadStateProvider
import store.domain.AppInstallStateProvider
import store.domain.AppScreenProvider
import store.domain.GetAppWithStatusUseCase
import store.domain.ValidityChecker
import updates.RepoInfoProvider

/**
 * Screen state holder for a single app, identified by appId. Every load fetches that app's status
 * and stores it in the container state.
 */
class AppDetailsViewModel(
    val appId: String,
    appContext: Context,
    val getAppWithStatus: GetAppWithStatusUseCase,
    val sendMetricaEvent: MetricaEventSender,
    val openApp: AppLauncher,
    val signatureChecker: ValidityChecker,
    val installerHelper: InstallerHelper,
    val installUseCases: InstallUseCases,
    val installStateProvider: AppInstallStateProvider,
    val downloadStateProvider: AppDownloadStateProvider,
    val packageChecker: ValidityChecker,
    val repoInfo: RepoInfoProvider,
    val screenProvider: AppScreenProvider,
    val globalInstallFlagProvider: AppInstallStateProvider,
    val globalScreenProvider: AppScreenProvider,
    val globalAppProvider: AppScreenProvider,
    val appDataSource: AppRemoteDataSource,
    val service: PaymentRepository,
) : ViewModel(), ContainerHost<AppDetailsState, AppDetailsSideEffect> {

    /**
     * The initial state marks loading as finished, and both app and details as null, until loadApp
     * fills them. The creation hook starts the first load as soon as the container is created.
     */
    override val container: Container<AppDetailsState, AppDetailsSideEffect> = container(
        AppDetailsState(
            false, true, true, true, null, null, false, ReviewsState(), AppStatus.None, null,
            false, false, false, false, false, false, emptyList(), null,
        ),
        onCreate = { loadApp() },
    )

    /**
     * This listener can be handed to other components so they can trigger a fresh load of the app.
     */
    val reloadListener: () -> Unit = { loadApp() }

    // Sends the request, reports its result and reloads the app.
    suspend fun SimpleSyntax<AppDetailsState, AppDetailsSideEffect>.performReviewRequest(request: ReviewRequest) {
        // The request goes through globalInstallFlagProvider, and its result is handed to
        // handleResult on this syntax scope before the reload.
        val result = globalInstallFlagProvider(request)
        handleResult(result, this)
        loadApp()
    }

    // Runs the action for the review's id, reports its result and reloads the app.
    suspend fun SimpleSyntax<AppDetailsState, AppDetailsSideEffect>.performReviewAction(item: ReviewItem) {
        // Only the review item's id is passed on. The reload afterwards refreshes the state shown
        // on screen.
        val result = globalScreenProvider(item.id)
        handleResult(result, this)
        loadApp()
    }

    /**
     * Each call starts a new intent Job. Overlapping calls each reduce, so the last one to finish
     * sets app.
     */
    fun loadApp(): Job = intent {
        val app = getAppWithStatus(appId)
        reduce { state.copy(app = app) }
    }

    /**
     * This throws a NullPointerException if it is read before the first load has stored an app,
     * because the initial app is null.
     */
    val currentApp: AppWithStatus get() = container.stateFlow.value.app!!
}
