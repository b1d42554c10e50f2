package app.search

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.api.ApiSettingsDataSource
import app.config.AppConstants
import app.core2.Cursor2
import app.download2.PackageNameProvider
import app.history.SearchHistoryRepository
import app.install.UpdateCheckHelper
import app.installer.InstallerHelper
import app.models.AppCardModel
import app.navigation2.PushCommand
import app.repository.AppRepository2
import app.repository.RemoteStoreRepository
import app.result.Success
import app.settings.AppSettings
import app.status.ApkStatusRepository
import app.status.InstalledApkSource
import app.store.local.ReviewStore
import apk.download.ApkFileStore
import auth.NetworkContext
import backend.StandInServer
import backend.installBrowseRoutes
import backend.installRepoRoutes
import catalog.CatalogRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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

/** The search screen's view model finds apps of the backend stand-in's catalogue as the user types or submits. */
@RunWith(RobolectricTestRunner::class)
class SearchAppsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = StandInServer().also { it.installRepoRoutes(it.installBrowseRoutes()); it.start() }
    private val constants = AppConstants(server.baseUrl.trimEnd('/'))
    private val client = HttpClient(OkHttp) { install(ContentNegotiation) { json(appJson) } }
    private val settings = AppSettings(context)
    private val db = androidx.room.Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val local = ReviewStore(db)
    private val apiSettings = ApiSettingsDataSource(settings)
    private val files = ApkFileStore(context, constants, client, apiSettings, db, local, settings)
    private val apps = AppRepository2(local,
        AppRemoteDataSourceImpl(client, constants, settings, Index(client, settings, NetworkContext(client, constants, settings, appJson), appJson, constants), appJson),
        ApkStatusRepository(db, InstalledApkSource(context), files, InstallerHelper(context, 0)),
        CatalogRepository(UpdateCheckHelper(context, 3), constants, client, files, appJson), apiSettings)
    private val history = SearchHistoryRepository(db)
    private val vm = SearchAppsViewModel("", local, apps, Cursor2(RemoteStoreRepository(history)), PackageNameProvider(context))

    @After fun stop() { server.stop(); db.close() }

    private fun awaitSearched(query: String): SearchAppsState {
        val state = vm.container.stateFlow
        repeat(500) { if (state.value.searchedQuery != query) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(10) } }
        return state.value
    }

    @Test fun typingSearchesTheCatalogue() {
        vm.onQueryChanged("chess")
        val state = awaitSearched("chess")
        assertEquals(listOf("Chess"), state.apps?.map { it.name })
        assertEquals(listOf("Notes", "Chess", "Cards"), state.suggestions?.map { it.name })
    }

    private fun awaitHistory(): List<String> {
        repeat(100) { if ((runBlocking { history.getHistory() } as Success).data.isEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        return (runBlocking { history.getHistory() } as Success).data.map { it.text }
    }

    @Test fun submittingSearchesAndRemembersTheTrimmedQuery() {
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) {}
            override fun moveFocus(focusDirection: FocusDirection) = false
        }
        SearchSubmitHandler(focus, vm)("board ")
        assertEquals(listOf("Chess", "Cards"), awaitSearched("board ").apps?.map { it.name })
        assertEquals(listOf("board"), awaitHistory())
    }

    @Test fun openingAFoundAppKeepsTheQueryAndGoesToItsPage() {
        vm.queryFlow.value = "chess"
        SearchResetHandler(null, vm, 0)(AppCardModel("org.example.chess", "Chess", "Play chess", "", 0, 0f, false, false))
        assertEquals(listOf("chess"), awaitHistory())
        ShadowLooper.idleMainLooper()
        val effect = runBlocking { withTimeout(5000) { vm.container.sideEffectFlow.first() } }
        assertEquals("app/org.example.chess", ((effect as SearchAppsSideEffect.Navigate).command as PushCommand).route)
    }
}
