package app.details

import apk.download.ApkFileStore
import app.api.ApiSettingsDataSource
import app.config.AppConstants
import app.install.UpdateCheckHelper
import app.installer.InstallerHelper
import app.models.BearerTokens
import app.models.Review
import app.navigation2.SuccessResult
import app.remote.AppRemoteDataSource
import app.repository.AppRepository
import app.repository.AppRepository2
import app.settings.AppSettings
import app.status.ApkStatusRepository
import app.status.InstalledApkSource
import app.store.local.ReviewStore
import auth.NetworkContext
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
import kotlinx.coroutines.runBlocking
import market.ruplay.store.data.datasources.apps.AppRemoteDataSourceImpl
import market.ruplay.store.platform.db.AppDatabase
import network.appJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import serialization2.Index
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

/** The app page's view model over the app's repositories, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppDetailsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = StandInServer()
    private val catalogue = server.installBrowseRoutes().also { server.installDetailsRoutes(it); server.installRepoRoutes(it); server.start() }
    private val constants = AppConstants(server.baseUrl.trimEnd('/'))
    private val client = HttpClient(OkHttp) { install(ContentNegotiation) { json(appJson) } }
    private val settings = AppSettings(context)
    private val db = androidx.room.Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val local = ReviewStore(db)
    private val apiSettings = ApiSettingsDataSource(settings)
    private val files = ApkFileStore(context, constants, client, apiSettings, db, local, settings)
    private val statuses = ApkStatusRepository(db, InstalledApkSource(context), files, InstallerHelper(context, 0))
    private val catalog = CatalogRepository(UpdateCheckHelper(context, 3), constants, client, files, appJson)
    private val remote = AppRemoteDataSourceImpl(client, constants, settings,
        Index(client, settings, NetworkContext(client, constants, settings, appJson), appJson, constants), appJson)
    private val token = "h." + Base64.getUrlEncoder().encodeToString("""{"user":{"status":"ACTIVE"}}""".toByteArray()) + ".s"

    @After fun stop() { server.stop(); db.close() }

    private fun viewModel(packageName: String) = AppDetailsViewModel(packageName, context,
        GetAppWithStatusUseCase(AppRepository(statuses, local, remote, InstalledApkSource(context), catalog, apiSettings), 0),
        AppRepository2(local, remote, statuses, catalog, apiSettings), AppRemoteDataSource(client, constants, settings, appJson))

    private fun AppDetailsViewModel.await(done: (AppDetailsScreenState) -> Boolean): AppDetailsScreenState {
        val state = container.stateFlow
        repeat(500) { if (!done(state.value)) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        return state.value
    }

    private fun AppDetailsScreenState.reviews() = ((appReviews as SuccessResult).data as List<*>).map { (it as Review).text }

    @Test fun loadsTheAppPageAndItsReviews() {
        runBlocking { settings.bearerTokens.writeEncoded(BearerTokens(token, "")) }
        val state = viewModel("org.example.chess").await { !it.isLoading }
        assertEquals("Chess", state.app!!.info.name)
        assertEquals(1, state.reviews().size)
    }

    @Test fun reviewSentFromTheFormShowsInTheReviews() {
        runBlocking { settings.bearerTokens.writeEncoded(BearerTokens(token, "")) }
        val vm = viewModel("org.example.notes")
        vm.await { !it.isLoading }
        val form = SendReviewModel(SendReviewModelArgs("org.example.notes", 4, "Handy", false, ""),
            AppInstallStateProvider(AppRepository(statuses, local, remote, InstalledApkSource(context), catalog, apiSettings), 0),
            AppRemoteDataSource(client, constants, settings, appJson), MetricaEventSender)
        val closed = CoroutineScope(Dispatchers.Default).async { form.container.sideEffectFlow.first() }
        repeat(500) { if (form.container.stateFlow.value.app == null) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        form.send()
        repeat(500) { if (!closed.isCompleted) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        assertEquals(SendReviewNavigateBack(true), runBlocking { closed.await() })
        vm.loadApp()
        assertEquals(listOf("Handy"), vm.await { it.reviews().isNotEmpty() }.reviews())
    }
}
