package app.pages

import a.v
import androidx.lifecycle.ViewModel
import app.models.ReviewReaction
import app.reactions.ReactionEntry
import app.remote.AppRemoteDataSource
import app.remote.ReactionRemoveContinuation
import app.remote.ReviewReactionAdd
import app.results.dispatchResult
import app.state.PageState
import store.domain.AppInstallStateProvider
import store.domain.AppScreenProvider
import store.domain.ValidityChecker
import updates.RepoInfoProvider
import app.util2.x

class PageViewModel(
    val pageId: String,
    val pageState: PageState,
    val remoteSource: AppInstallStateProvider,
    val localSource: AppInstallStateProvider,
    val fileSource: AppScreenProvider,
    val pageApi: ValidityChecker,
    val pageLoader: RepoInfoProvider,
) : ViewModel(), Jf.b_2 {
    /**
     * Initial UI state plus the creation lambda; the view model's a property exposes this scope.
     */
    val pageScope: Lf.q = this.x(
        PageUiState(Fc.h_2.b, null, false, false, null),
        PageCreateLambda(this),
        2
    )

    /**
     * Adds pageSpec through the local source; state is refreshed whatever result dispatchResult
     * receives.
     */
    suspend fun refreshPage(
        appFlow: Of.b_2,
        pageSpec: ReviewReaction
    ) {
        // The cast throws ClassCastException if the source holds any other type.
        val installState = localSource.source.value as AppRemoteDataSource
        v(ReviewReactionAdd(installState, pageSpec)).dispatchResult(appFlow)
        pageState.refresh()
    }

    /**
     * Removes the reaction with pageEntry's id through the file source, then refreshes state.
     */
    suspend fun savePage(
        pageFlow: Of.b_2,
        pageEntry: ReactionEntry
    ) {
        val appId = pageEntry.id
        val installState = fileSource.source.value as AppRemoteDataSource
        v(ReactionRemoveContinuation(installState, appId)).dispatchResult(pageFlow)
        pageState.refresh()
    }

    override val a: Jf.a_2
        get() = pageScope
}
