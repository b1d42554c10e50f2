package app.pages

import androidx.datastore.preferences.core.edit
import app.settings.preferences

import apk.download.ApkFileStore
import app.api.ApiSettingsDataSource
import app.config.AppConstants
import app.install.UpdateCheckHelper
import app.installer.InstallerHelper
import app.models.BearerTokens
import app.models.Review
import app.remote.AppRemoteDataSource
import app.repository.AppRepository2
import app.repository.SyncRepository
import app.settings.AppSettings
import app.state.PageState
import app.status.ApkStatusRepository
import app.status.InstalledApkSource
import app.store.local.ReviewStore
import auth.NetworkContext
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import backend.StandInServer
import backend.installBrowseRoutes
import backend.installDetailsRoutes
import backend.installRepoRoutes
import catalog.CatalogRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import market.ruplay.store.data.datasources.apps.AppRemoteDataSourceImpl
import market.ruplay.store.platform.db.AppDatabase
import network.appJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import serialization2.Index
import store.domain.ValidityChecker
import updates.RepoInfoProvider

/** The reviews page's view model over the app's repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // this part alone, without the app's start
class PageViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = StandInServer()
    private val catalogue = server.installBrowseRoutes().also { server.installDetailsRoutes(it); server.installRepoRoutes(it); server.start() }
    private val constants = AppConstants(server.baseUrl.trimEnd('/'))
    private val client = HttpClient(OkHttp) { install(ContentNegotiation) { json(appJson) } }
    // One DataStore per JVM stands behind Context.preferences: each test starts from fresh settings
    private val settings = AppSettings(context).also { runBlocking { context.preferences.edit { it.clear() } } }
    private val db = androidx.room.Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val local = ReviewStore(db)
    private val apiSettings = ApiSettingsDataSource(settings)
    private val files = ApkFileStore(context, constants, client, apiSettings, db, local, settings)
    private val statuses = ApkStatusRepository(db, InstalledApkSource(context), files, InstallerHelper(context, 0))
    private val catalog = CatalogRepository(UpdateCheckHelper(context, 3), constants, client, files, appJson)
    private val network = NetworkContext(client, constants, settings, appJson)
    private val index = Index(client, settings, network, appJson, constants)
    private val remote = AppRemoteDataSourceImpl(client, constants, settings, index, appJson)
    private val reviews = AppRemoteDataSource(client, constants, settings, appJson)
    private val token = "h." + Base64.getUrlEncoder().encodeToString("""{"user":{"status":"ACTIVE"}}""".toByteArray()) + ".s"

    @After fun stop() { server.stop(); db.close() }

    private fun viewModel() = PageViewModel("org.example.chess", PageState(reviews), AppRepository2(local, remote, statuses, catalog, apiSettings),
        reviews, ValidityChecker(settings), RepoInfoProvider(SyncRepository(network, index, settings), 0))

    private fun waitFor(done: () -> Boolean) = repeat(500) { if (!done()) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }

    private fun PageViewModel.shownReviews(): List<Review> {
        waitFor { container.stateFlow.value.app != null }
        val presenter = object : PagingDataPresenter<Any>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) {}
        }
        val data = runBlocking { container.stateFlow.value.reviews.first() }
        CoroutineScope(Dispatchers.Main).launch { presenter.collectFrom(data) }
        waitFor { presenter.snapshot().items.isNotEmpty() }
        return presenter.snapshot().items.map { it as Review }
    }

    @Test fun showsTheAppsReviewsAndLikesOne() {
        runBlocking { settings.bearerTokens.writeEncoded(BearerTokens(token, "refresh")); settings.hasVerifiedEmail.writeValue(true) }
        val vm = viewModel()
        val review = vm.shownReviews().single()
        assertEquals("Good", review.text)
        vm.likeReview(review)
        waitFor { catalogue.reviews.single().reactions.isNotEmpty() }
        assertEquals(mapOf(token to "LIKE"), catalogue.reviews.single().reactions)
    }

    @Test fun signedOutLikeAsksToSignIn() {
        val vm = viewModel()
        vm.likeReview(vm.shownReviews().single())
        waitFor { vm.container.stateFlow.value.showLoginRequiredToRateReview }
        assertTrue(vm.container.stateFlow.value.showLoginRequiredToRateReview)
        assertTrue(catalogue.reviews.single().reactions.isEmpty())
    }
}
