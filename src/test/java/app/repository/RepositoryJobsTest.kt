package app.repository

import android.content.pm.PackageInfo
import apk.download.ApkFileStore
import app.api.ApiSettingsDataSource
import app.config.AppConstants
import app.install.UpdateCheckHelper
import app.installer.InstallerHelper
import app.content.ContentRepositoryFacade
import app.models.AppEvent
import app.models.BearerTokens
import app.models.Compilation
import app.models.LayoutCompanion
import app.models.InstallState
import app.result.Success
import app.settings.AppSettings
import app.status.ApkStatusRepository
import app.status.InstalledApkSource
import app.store.AppStore
import app.store.local.ReviewStore
import app.zaldera.CompilationStore
import auth.NetworkContext
import backend.ApkShelf
import backend.StandInServer
import backend.installBrowseRoutes
import backend.installInstallRoutes
import backend.installRepoRoutes
import binding.handleResult
import catalog.CatalogRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import market.ruplay.store.data.datasources.apps.AppRemoteDataSourceImpl
import market.ruplay.store.platform.db.AppDatabase
import network.appJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import serialization2.Index

/** The app repositories joined as the app's graph joins them, syncing the catalogue from the backend stand-in into AppDatabase. */
@RunWith(RobolectricTestRunner::class)
class RepositoryJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = StandInServer()
    private val catalogue = server.installBrowseRoutes()
    private val shelf = ApkShelf().also { server.installInstallRoutes(it) }
    private val events = server.installRepoRoutes(catalogue).also { server.start() }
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
    private val repository = AppRepository(statuses, local, remote, InstalledApkSource(context), catalog, apiSettings)

    @After fun stop() { server.stop(); db.close() }

    private fun install(packageName: String, versionCode: Long) = shadowOf(context.packageManager).installPackage(
        PackageInfo().also { it.packageName = packageName; it.longVersionCode = versionCode; it.versionName = "1.$versionCode" })

    private fun sync() = runBlocking { handleResult { AppStatusCheckContinuation(repository)(this) } }

    @Test fun syncsTheIndexIntoTheDatabase() {
        runBlocking { settings.bearerTokens.writeEncoded(BearerTokens("", "")) } // signed out: the index is read
        install("org.example.chess", 12)
        assertEquals(Success(Unit), sync())
        val chess = runBlocking { local.getReview("org.example.chess") } as Success
        assertEquals("Chess" to 12L, chess.data.name to chess.data.latestApk.versionCode)
        assertEquals(InstallState.UpToDate, runBlocking { db.appStatusDao().getStatus("org.example.chess") }.status)
        assertEquals(InstallState.NonInstalled, runBlocking { db.appStatusDao().getStatus("org.example.notes") }.status)
    }

    private fun signIn() = runBlocking { settings.bearerTokens.writeEncoded(BearerTokens("t", "r")) }

    @Test fun signedInSyncAsksForUpdatesOfInstalledApps() {
        signIn()
        install("org.example.chess", 3)
        shelf.apks += ApkShelf.Apk("org.example.chess", "Chess", 12, ByteArray(8))
        assertEquals(Success(Unit), sync())
        assertEquals(InstallState.HasUpdate, runBlocking { db.appStatusDao().getStatus("org.example.chess") }.status)
    }

    @Test fun refreshesOneAppFromItsPage() {
        signIn()
        val apps = AppRepository2(local, remote, statuses, catalog, apiSettings)
        assertEquals(Success(Unit), runBlocking { apps.refreshApp("org.example.notes") })
        assertEquals("Notes", (runBlocking { local.getReview("org.example.notes") } as Success).data.name)
        assertEquals(InstallState.NonInstalled, runBlocking { db.appStatusDao().getStatus("org.example.notes") }.status)
    }

    @Test fun keepsCompilationsAndTheirApps() {
        val store = CompilationStore(db)
        val games = Compilation("c1", "Игры", 2, "#FF8800", "mini.png", "full.png", LayoutCompanion.findById(3))
        assertEquals(Success(Unit), runBlocking { store.saveCompilations(listOf(games)) })
        assertEquals(Success(games), runBlocking { store.getCompilation("c1") })
        assertEquals(Success(Unit), runBlocking { store.saveCompilationApps("c1", arrayListOf("org.example.chess")) })
        assertEquals(Success(Unit), runBlocking { store.updateCompilationApps("c1", arrayListOf("org.example.cards")) })
        assertEquals(listOf("org.example.cards"), db.openHelper.readableDatabase
            .query("SELECT packageName FROM apps_compilations_ref WHERE compilationId = ?", arrayOf("c1")).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } })
    }

    @Test fun reportsInstallsAndReadsStyles() {
        assertEquals(true, runBlocking { ContentRepositoryFacade(LocalStorageHolder(AppStore(client, constants))).fetchContent(AppEvent(1, "a2", 5L)) })
        assertEquals("a2" to "APPLICATION_INSTALL", events.single().let { it["appId"]!!.jsonPrimitive.content to it["type"]!!.jsonPrimitive.content })
        assertEquals(listOf("Игры", "Финансы"), runBlocking { catalog.fetchStyles() }.map { it.name })
    }
}
