package app.details

import android.content.Context
import androidx.lifecycle.ViewModel
import app.analytics.events.AppOpenClicked
import app.analytics.events.AppPageDownloadClicked
import app.download2.AppLauncher
import app.install2.InstallUseCases
import app.models.AppWithStatus
import app.models.PageRequest
import app.models.Review
import app.models.ReviewReaction
import app.navigation2.ErrorResult
import app.navigation2.NavCommand
import app.navigation2.PushCommand
import app.navigation4.AppDestination
import app.navigation4.AuthorAppsDestination
import app.navigation4.SendReviewDestination
import app.navigation2.Result
import app.navigation2.SuccessResult
import app.remote.AppRemoteDataSource
import app.remote.ReviewReactionAdd
import app.remote.fetchReviews
import app.repository.AppRepository2
import app.result.Failure
import app.result.Success
import app.result.collector.ResultCollector
import binding.handleResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import login.navigation.VerifyEmailRoute
import metrica.MetricaEventSender
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import store.domain.GetAppWithStatusUseCase
import store.domain.ValidityChecker
import updates.RepoInfoProvider
import app.ui3.getAppComponent
import app.di.providers.AppComponent2

/**
 * Screen state holder for a single app, identified by appId. Every load fetches that app's status
 * and stores it in the container state.
 */
class AppDetailsViewModel(
    val appId: String,
    appContext: Context,
    val getAppWithStatus: GetAppWithStatusUseCase,
    val appRepository: AppRepository2,
    val appDataSource: AppRemoteDataSource,
    val configCheck: ValidityChecker,
    val getAppRating: RepoInfoProvider,
    val installUseCases: InstallUseCases,
    val openApp: AppLauncher,
    val sendMetricaEvent: MetricaEventSender,
) : ViewModel(), ContainerHost<AppDetailsScreenState, NavCommand> {

    /**
     * The initial state marks the app, its reviews and the own review as loading, with the app
     * null, until loadApp fills them. The creation hook starts the first load as soon as the container is created.
     */
    override val container: Container<AppDetailsScreenState, NavCommand> = container(
        AppDetailsScreenState(
            false, true, true, true, null, null, false, UserRating(), Result(), null,
            false, false, false, false, false, false, emptyList(), null,
        ),
        onCreate = { sendMetricaEvent.send(app.analytics.events.AppPageShown(appId)); loadApp() },
    )

    /**
     * This listener can be handed to other components so they can trigger a fresh load of the app.
     */
    val reloadListener: () -> Unit = { loadApp() }

    // Runs the reaction on the review, reports its result and reloads the app.
    suspend fun submitWhenResponse(syntax: SimpleSyntax<AppDetailsScreenState, NavCommand>, item: ReviewReaction) {
        // The reload afterwards refreshes the state shown on screen.
        val results = mutableListOf<result.Result<Unit>>()
        ReviewReactionAdd(appDataSource, item)(FlowCollector { results += it })
        (results.lastOrNull() as? result.Result.Failure)?.let { failed -> syntax.reduce { state.onTask(failed.error) } }
        loadApp().join()
    }

    // Takes the user's reaction on the review back: the backend drops a reaction that is sent again.
    suspend fun processOnDemandResponse(syntax: SimpleSyntax<AppDetailsScreenState, NavCommand>, review: Review) =
        submitWhenResponse(syntax, ReviewReaction(review.id, review.userReaction!!))

    /** The install click: reported for an app that is free, then the install runs where the action button starts it. */
    fun install(): Job = intent { if (state.app?.info?.isProductPaid == false) sendMetricaEvent.send(AppPageDownloadClicked(appId)) }

    /** Asks the system to remove the installed app. */
    fun delete(): Job = intent { (installUseCases.uninstallApp(state.app!!) as? Failure)?.let { reduce { state.onTask(it.error) } } }

    /** Opens the app shown on the page, reporting the open first, so it is recorded even if opening fails. */
    fun openApp(): Job = intent {
        state.app?.info?.let { app ->
            sendMetricaEvent.send(AppOpenClicked(app.packageName))
            openApp.launchApp(app)
        }
    }

    fun selectRating(rating: Int): Job = intent { LoadSourceTask(this@AppDetailsViewModel, rating)(this) }

    /** Opens the review form on the user's own review: its rating and text, sent as an edit of its id. */
    fun navigateToEditReview(): Job = intent {
        val app = state.app!!.info
        val own = app.ownRate!!
        postSideEffect(PushCommand(SendReviewDestination.buildRoute(app.packageName, own.rate, own.text, true, own.id)))
    }

    fun processReactionClick(reaction: ReviewReaction): Job = intent { loadItem(reaction, this) }

    /** The sign-in that a rating or a reaction asked for (the prompt closes). */
    fun navigateToLogin(): Job = intent { ResetCoroutine()(this); MarkEventEffect(this@AppDetailsViewModel)(this) }

    /** The e-mail verification that a rating or a reaction asked for (the prompt closes). */
    fun navigateToEmailVerification(): Job = intent {
        ClearCoroutine()(this)
        postSideEffect(PushCommand(VerifyEmailRoute.buildRoute(getAppRating.buildInfo().first().email)))
    }

    fun dismissRequiredDialogs(): Job = intent { ResetCoroutine()(this); ClearCoroutine()(this) }

    fun navigateToPhotoViewer(index: Int): Job = intent { OpenPhotosEffect(index)(this) }

    fun navigateToAppDescription(): Job = intent { DeveloperEffect()(this) }

    /** What's new of this version is shown on the app's description page (the tree has no page of its own for it). */
    fun navigateToWhatsNew(): Job = navigateToAppDescription()

    fun navigateToAllReviews(): Job = intent { postSideEffect(PushCommand("reviews/" + state.app!!.info.packageName)) }

    fun navigateToAuthorApps(): Job = intent { postSideEffect(AuthorAppsDestination.buildRequest(state.app!!.info.author)) }

    fun navigateToSimilarApps(): Job = intent { SimilarAppsEffect()(this) }

    fun navigateToApp(packageName: String): Job = intent { postSideEffect(PushCommand(AppDestination.appRoute(packageName))) }

    /**
     * Each call starts a new intent Job: the app's page is fetched from the backend and stored, then
     * read back with its status, and its first reviews are fetched, then the apps like it. Overlapping
     * calls each reduce, so the last one to finish sets app.
     */
    fun loadApp(): Job = intent {
        val refreshed = appRepository.refreshApp(appId)
        val app = (getAppWithStatus.perform(appId) as? Success)?.data?.first()
        val reviews = app?.let {
            handleResult {
                val scope = this
                appDataSource.fetchReviews(object : ResultCollector {
                    override fun <T> collect(result: app.result.Result<T>) = scope.bind(result)
                }, it.info.id, PageRequest(0, 20)).data
            }
        }
        reduce {
            state.copy(
                isLoading = false, isRefreshing = false, isReviewsLoading = false, app = app ?: state.app,
                appReviews = when (reviews) {
                    is Success -> SuccessResult(reviews.data)
                    is Failure -> ErrorResult(reviews.error)
                    null -> state.appReviews
                },
            ).onTask((refreshed as? Failure)?.error)
        }
        coroutineScope { LoadPageCoroutine(this@AppDetailsViewModel, this@intent)(this) }
    }

    /**
     * This throws a NullPointerException if it is read before the first load has stored an app,
     * because the initial app is null.
     */
    val currentApp: AppWithStatus get() = container.stateFlow.value.app!!

    companion object {
        /** The page's view model as the app's graph builds it (the graph's view-model map has no entry for it). */
        fun create(packageName: String, context: Context): AppDetailsViewModel = context.getAppComponent().let {
            AppDetailsViewModel(packageName, context.applicationContext, it.createAppWithStatusUseCase(), it.syncRepositoryProvider.get() as AppRepository2,
                AppRemoteDataSource.of(it), AppComponent2.createValidityChecker(it), AppComponent2.createRepoInfoProvider(it),
                AppComponent2.createInstallUseCases(it), it.lazyUpdateProvider.get() as AppLauncher, it.permissionProvider.get() as MetricaEventSender)
        }
    }
}
