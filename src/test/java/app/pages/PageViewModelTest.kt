/*
 * Tests the reviews page's view model over the repositories from StoreTestGraph, with a plain
 * Application so that the app's own start is skipped. shownReviews waits until the app has loaded
 * into the view model's state. It then collects the state's reviews PagingData into a presenter
 * that ignores events, and returns the snapshot's items. The test likes the one shown review and
 * checks that the state asks for sign-in while the catalogue records no reaction.
 */
package app.pages

import androidx.datastore.preferences.core.edit
import app.settings.preferences
import app.models.Review
import app.repository.StoreTestGraph
import app.repository.SyncRepository
import app.state.PageState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import market.ruplay.store.UiProbe
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import store.domain.ValidityChecker
import updates.RepoInfoProvider

/** The reviews page's view model over the app's repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // this part alone, without the app's start
class PageViewModelTest : StoreTestGraph() {
    // One DataStore per JVM stands behind Context.preferences: each test starts from fresh settings
    init { runBlocking { context.preferences.edit { it.clear() } } }

    /**
     * reviews is passed both to PageState and to the view model. The RepoInfoProvider wraps a
     * fresh SyncRepository over the graph's network, index and settings.
     */
    private fun viewModel() = PageViewModel("org.example.chess", PageState(reviews), appRepository2,
        reviews, ValidityChecker(settings), RepoInfoProvider(SyncRepository(network, index, settings), 0))

    private fun waitFor(done: () -> Boolean) = UiProbe.until(done = done)

    private fun PageViewModel.shownReviews(): List<Review> {
        // Reviews are read only after app in the state is set.
        waitFor { container.stateFlow.value.app != null }
        // A presenter on the main dispatcher with an empty event hook is enough to take in pages
        // and give snapshots.
        val presenter = object : PagingDataPresenter<Any>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) {}
        }
        // Only the first PagingData the reviews flow emits is used. It is collected in a separate
        // main-dispatcher coroutine because collectFrom keeps suspending while it presents.
        val data = runBlocking { container.stateFlow.value.reviews.first() }
        CoroutineScope(Dispatchers.Main).launch { presenter.collectFrom(data) }
        waitFor { presenter.snapshot().items.isNotEmpty() }
        return presenter.snapshot().items.map { it as Review }
    }

    @Test fun signedOutLikeAsksToSignIn() {
        val vm = viewModel()
        // single() also checks that exactly one review is shown.
        vm.likeReview(vm.shownReviews().single())
        waitFor { vm.container.stateFlow.value.showLoginRequiredToRateReview }
        assertTrue(vm.container.stateFlow.value.showLoginRequiredToRateReview)
        // The catalogue's review has no reactions, so the like never reached the server.
        assertTrue(catalogue.reviews.single().reactions.isEmpty())
    }
}
