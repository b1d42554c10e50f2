package app.details

import android.content.Context
import androidx.lifecycle.ViewModel
import app.models.AppWithStatus
import app.models.PageRequest
import app.models.ReviewReaction
import app.models.TaskState
import app.navigation2.ErrorResult
import app.navigation2.NavCommand
import app.navigation2.PushCommand
import app.navigation4.AuthorAppsDestination
import app.navigation2.Result
import app.navigation2.SuccessResult
import app.remote.AppRemoteDataSource
import app.remote.ReviewReactionAdd
import app.remote.fetchReviews
import app.remote.sendReview
import app.repository.AppRepository2
import app.result.Failure
import app.result.Success
import app.result.collector.ResultCollector
import binding.handleResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import model.NewReviewRequest
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import store.domain.GetAppWithStatusUseCase
import app.ui3.getAppComponent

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
        onCreate = { metrica.MetricaEventSender.send(app.analytics.events.AppPageShown(appId)); loadApp() },
    )

    /**
     * This listener can be handed to other components so they can trigger a fresh load of the app.
     */
    val reloadListener: () -> Unit = { loadApp() }

    // Sends the request, reports its result and reloads the app.
    suspend fun SimpleSyntax<AppDetailsScreenState, NavCommand>.performReviewRequest(request: NewReviewRequest) {
        // The request goes to the backend, and a failure is put in the state before the reload.
        reduce { state.copy(userRating = state.userRating.copy(selectedRating = request.rate, isPosting = true)) }
        val error = appDataSource.sendReview(request).leftOrNull()
        reduce { state.copy(userRating = UserRating(request.rate, request.rate.takeIf { error == null }, false, error)) }
        loadApp().join()
    }

    // Runs the reaction on the review, reports its result and reloads the app.
    suspend fun SimpleSyntax<AppDetailsScreenState, NavCommand>.performReviewAction(item: ReviewReaction) {
        // The reload afterwards refreshes the state shown on screen.
        val results = mutableListOf<result.Result<Unit>>()
        ReviewReactionAdd(appDataSource, item)(FlowCollector { results += it })
        (results.lastOrNull() as? result.Result.Failure)?.let { failed -> reduce { state.onTask(failed.error) } }
        loadApp().join()
    }

    fun sendReview(rate: Int, text: String): Job = intent { performReviewRequest(NewReviewRequest(appId, rate, text)) }

    fun react(item: ReviewReaction): Job = intent { performReviewAction(item) }

    fun navigateToPhotoViewer(index: Int): Job = intent { OpenPhotosEffect(index)(this) }

    fun navigateToAllReviews(): Job = intent { postSideEffect(PushCommand("reviews/" + state.app!!.info.packageName)) }

    fun navigateToAuthorApps(): Job = intent { postSideEffect(AuthorAppsDestination.buildRequest(state.app!!.info.author)) }

    fun navigateToSimilarApps(): Job = intent { SimilarAppsEffect()(this) }

    /**
     * Each call starts a new intent Job: the app's page is fetched from the backend and stored, then
     * read back with its status, and its first reviews are fetched. Overlapping calls each reduce,
     * so the last one to finish sets app.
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
    }

    /**
     * This throws a NullPointerException if it is read before the first load has stored an app,
     * because the initial app is null.
     */
    val currentApp: AppWithStatus get() = container.stateFlow.value.app!!

    companion object {
        /** The page's view model as the app's graph builds it (the graph's view-model map has no entry for it). */
        fun create(packageName: String, context: Context): AppDetailsViewModel = context.getAppComponent().let {
            AppDetailsViewModel(packageName, context.applicationContext, it.createAppWithStatusUseCase(), it.syncRepositoryProvider.get() as AppRepository2, AppRemoteDataSource.of(it))
        }
    }
}
