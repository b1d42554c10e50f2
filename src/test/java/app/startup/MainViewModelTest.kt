package app.startup

import androidx.lifecycle.SavedStateHandle
import apk.download.ApkFileStore
import app.api.ApiSettingsDataSource
import app.cache.DiskCache
import app.config.AppConstants
import app.download2.AppLauncher
import app.download2.DownloadController
import app.download2.DownloadHelper
import app.install.UpdateCheckHelper
import app.install.UriPackageInstaller
import app.install2.InstallUseCases
import app.installer.InstallerHelper
import app.models.BearerTokens
import app.models.Server
import app.repository.AppRepository
import app.repository.AppRepository2
import app.repository.SyncRepository
import app.settings.AppSettings
import app.status.ApkStatusRepository
import app.status.InstalledApkSource
import app.store.local.ReviewStore
import app.ui.adapters.DelegateHost
import auth.NetworkContext
import backend.StandInServer
import backend.installBrowseRoutes
import backend.installRepoRoutes
import catalog.CatalogRepository
import com.yandex.metrica.YandexMetrica
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import market.ruplay.store.data.datasources.apps.AppRemoteDataSourceImpl
import market.ruplay.store.platform.db.AppDatabase
import metrica.MetricaEventSender
import network.appJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import payment2.PaymentRepository
import serialization2.Index
import store.domain.ActionHandler
import store.domain.ApkReadinessChecker
import store.domain.AppDownloadStateProvider
import store.domain.GetAppWithStatusUseCase
import store.domain.Store
import store.domain.SyncAppStatusAction
import store.domain.UpdateAppAction
import store.domain.ValidityChecker
import store.news.ApiContext

/** The news-details view model (app.startup.MainViewModel) built as ComponentProvider case 6 builds it, over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = StandInServer().also { it.installRepoRoutes(it.installBrowseRoutes()); it.start() }
    private val constants = AppConstants(server.baseUrl.trimEnd('/'))
    private val client = HttpClient(OkHttp) { install(ContentNegotiation) { json(appJson) } }
    private val settings = AppSettings(context)
    private val db = androidx.room.Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val local = ReviewStore(db)
    private val apiSettings = ApiSettingsDataSource(settings)
    private val files = ApkFileStore(context, constants, client, apiSettings, db, local, settings)
    private val helper = InstallerHelper(context, 0)
    private val statuses = ApkStatusRepository(db, InstalledApkSource(context), files, helper)
    private val catalog = CatalogRepository(UpdateCheckHelper(context, 3), constants, client, files, appJson)
    private val index = Index(client, settings, NetworkContext(client, constants, settings, appJson), appJson, constants)
    private val remote = AppRemoteDataSourceImpl(client, constants, settings, index, appJson)
    private val repository = AppRepository(statuses, local, remote, InstalledApkSource(context), catalog, apiSettings)
    private val controller = DownloadController(context, files, repository, settings, DiskCache(context), constants, UpdateAppAction(repository, 0))
    private val payments = PaymentRepository(context, client, constants, index, settings)
    private val vm = MainViewModel(
        SavedStateHandle(),
        GetAppWithStatusUseCase(repository, 1),
        AppDownloadStateProvider(AppRepository2(local, remote, statuses, catalog, apiSettings), 1),
        InstallUseCases(controller, ActionHandler(UriPackageInstaller(context, statuses, repository, helper), MetricaEventSender,
            UpdateAppAction(repository, 1), DownloadHelper(context, 1)), DownloadHelper(context, 0), controller, SyncAppStatusAction(repository),
            Store(statuses), ApkReadinessChecker(statuses), UpdateAppAction(repository, 1), GetAppWithStatusUseCase(repository, 1)),
        DelegateHost(context, payments),
        AppLauncher(context),
        ValidityChecker(settings),
        updates.RepoInfoProvider(SyncRepository(NetworkContext(client, constants, settings, appJson), index, settings), 0),
        InstallerHelper(context, 1),
        payments,
        MetricaEventSender,
        ApiContext(client, constants),
    )
    private val state get() = vm.container.stateFlow.value

    @After fun stop() { server.stop(); db.close() }

    private fun awaitState(done: (NewsDetailsState) -> Boolean) =
        repeat(500) { if (!done(state)) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }

    @Test fun opensTheNewsWithItsAppAndReportsTheView() {
        YandexMetrica.events.clear()
        vm.intent { newsDetailsRefreshCoroutine(vm, this, "n1") }
        awaitState { it.app != null }
        assertEquals("New in the store", state.newsItem!!.title)
        assertEquals("Chess", state.app!!.info.name)
        assertEquals(listOf("news_id_shown" to mapOf("news_title" to "New in the store", "package_name" to "org.example.chess")),
            YandexMetrica.events.map { it.name to it.attributes })
    }

    @Test fun anUnknownNewsIsAFailureAndLoadsNoApp() {
        vm.intent { newsDetailsRefreshCoroutine(vm, this, "n9") }
        awaitState { it.failure != null }
        assertEquals(404, (state.failure as Server).response.code)
        assertEquals(null, state.newsItem)
    }

    @Test fun payingSignedOutAsksForLogin() {
        runBlocking { settings.bearerTokens.writeEncoded(BearerTokens("", "")) }
        vm.intent { newsDetailsPaymentCoroutine(vm, this) }
        awaitState { it.showLoginRequiredDialogForPayment }
        assertEquals(true to false, state.showLoginRequiredDialogForPayment to state.showEmailRequiredDialogForPayment)
    }
}
