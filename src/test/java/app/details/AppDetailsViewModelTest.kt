package app.details

import app.models.BearerTokens
import app.models.Review
import app.navigation2.SuccessResult
import app.repository.StoreTestGraph
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import store.domain.AppInstallStateProvider
import store.domain.GetAppWithStatusUseCase
import app.sendreview.SendReviewModel
import app.sendreview.SendReviewModelArgs
import app.sendreview.SendReviewNavigateBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import metrica.MetricaEventSender

/** The app page's view model over the app's repositories (the shared test graph), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppDetailsViewModelTest : StoreTestGraph() {
    private val token = "h." + Base64.getUrlEncoder().encodeToString("""{"user":{"status":"ACTIVE"}}""".toByteArray()) + ".s"

    private fun viewModel(packageName: String) = AppDetailsViewModel(packageName, context,
        GetAppWithStatusUseCase(appRepository, 0), appRepository2, reviews)

    private fun AppDetailsViewModel.await(done: (AppDetailsScreenState) -> Boolean): AppDetailsScreenState {
        val state = container.stateFlow
        repeat(500) { if (!done(state.value)) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        return state.value
    }

    private fun AppDetailsScreenState.reviews() = ((appReviews as SuccessResult).data as List<*>).map { (it as Review).text }

    @Test fun reviewSentFromTheFormShowsInTheReviews() {
        runBlocking { settings.bearerTokens.writeEncoded(BearerTokens(token, "")) }
        val vm = viewModel("org.example.notes")
        vm.await { !it.isLoading }
        val form = SendReviewModel(SendReviewModelArgs("org.example.notes", 4, "Handy", false, ""),
            AppInstallStateProvider(appRepository, 0), reviews, MetricaEventSender)
        val closed = CoroutineScope(Dispatchers.Default).async { form.container.sideEffectFlow.first() }
        repeat(500) { if (form.container.stateFlow.value.app == null) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        form.send()
        repeat(500) { if (!closed.isCompleted) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        assertEquals(SendReviewNavigateBack(true), runBlocking { closed.await() })
        vm.loadApp()
        assertEquals(listOf("Handy"), vm.await { it.reviews().isNotEmpty() }.reviews())
    }
}
