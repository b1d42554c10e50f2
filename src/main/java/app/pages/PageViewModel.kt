package app.pages

import android.content.Context
import androidx.lifecycle.ViewModel
import app.di.providers.AppComponent2
import app.models.Reaction
import app.models.Review
import app.models.ReviewReaction
import app.navigation.emitEffect
import app.remote.AppRemoteDataSource
import app.remote.ReviewReactionAdd
import app.repository.AppRepository2
import app.state.PageState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import store.domain.ValidityChecker
import updates.RepoInfoProvider
import app.ui3.getAppComponent

/** The reviews page of app [pageId]: its paged reviews, like and dislike, the sign-in and e-mail prompts. */
class PageViewModel(
    val pageId: String,
    val pageState: PageState,
    val remoteSource: AppRepository2,
    val localSource: AppRemoteDataSource,
    val pageApi: ValidityChecker,
    val pageLoader: RepoInfoProvider,
) : ViewModel(), ContainerHost<AllReviewsState, Any> {
    /**
     * Initial UI state plus the creation hook, which loads the app and its reviews.
     */
    override val container: Container<AllReviewsState, Any> = container(
        AllReviewsState(emptyFlow(), null, false, false, null),
        onCreate = { LoadPageCoroutine(this) },
    )

    fun likeReview(review: Review): Job = ReviewReactionHandler(this, 0)(review) as Job

    fun dislikeReview(review: Review): Job = ReviewReactionHandler(this, 1)(review) as Job

    fun navigateToLogin(): Job = intent { InitPageCoroutine(this) }

    fun dismissShowRequiredLogin(): Job = intent(dismissLoginPromptIntent)

    /**
     * Adds pageSpec through the remote source; state is refreshed whatever result comes back.
     */
    suspend fun refreshPage(
        appFlow: SimpleSyntax<AllReviewsState, Any>,
        pageSpec: ReviewReaction
    ) {
        send(appFlow, pageSpec)
        pageState.refresh()
    }

    /**
     * Removes the stored reaction of pageEntry (the backend drops a reaction sent again), then refreshes state.
     */
    suspend fun savePage(
        pageFlow: SimpleSyntax<AllReviewsState, Any>,
        pageEntry: Review
    ) {
        send(pageFlow, ReviewReaction(pageEntry.id, pageEntry.userReaction!!))
        pageState.refresh()
    }

    private suspend fun send(flow: SimpleSyntax<AllReviewsState, Any>, reaction: ReviewReaction) {
        val results = mutableListOf<result.Result<Unit>>()
        ReviewReactionAdd(localSource, reaction)(FlowCollector { results += it })
        (results.lastOrNull() as? result.Result.Failure)?.let { failed -> flow.reduce { state.onTask(failed.error) } }
    }

    companion object {
        /** The reviews page's view model as the app's graph builds it (the graph's view-model map has no entry for it). */
        fun create(appId: String, context: Context): PageViewModel = context.getAppComponent().let {
            val reviews = AppRemoteDataSource.of(it)
            PageViewModel(appId, PageState(reviews), it.syncRepositoryProvider.get() as AppRepository2, reviews,
                AppComponent2.createValidityChecker(it), AppComponent2.createRepoInfoProvider(it))
        }
    }
}
