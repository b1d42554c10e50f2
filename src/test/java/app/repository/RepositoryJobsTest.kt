/*
 * Tests the repositories from StoreTestGraph working together. The cases cover a status sync into
 * the in-memory AppDatabase with each app's install state, a single-app refresh, compilation
 * storage, an install event report and the style list. install registers a package and version
 * code in the shadow package manager. sync runs AppStatusCheckContinuation inside handleResult,
 * which yields a Result. The tokens written to settings decide whether the sync reads the index or
 * takes the signed-in path.
 */
package app.repository

import android.content.pm.PackageInfo
import app.content.ContentRepositoryFacade
import app.models.AppEvent
import app.models.BearerTokens
import app.models.Compilation
import app.models.LayoutCompanion
import app.models.InstallState
import app.result.Success
import app.store.AppStore
import app.zaldera.CompilationStore
import backend.ApkShelf
import backend.installInstallRoutes
import binding.handleResult
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app repositories joined as the app's graph joins them, syncing the catalogue from the backend stand-in into AppDatabase. */
@RunWith(RobolectricTestRunner::class)
class RepositoryJobsTest : StoreTestGraph() {
    /**
     * The install routes get an ApkShelf of their own, and the apks added to it below are served
     * from there.
     */
    private val shelf = ApkShelf().also { server.installInstallRoutes(it) }

    private fun install(packageName: String, versionCode: Long) = shadowOf(context.packageManager).installPackage(
        PackageInfo().also { it.packageName = packageName; it.longVersionCode = versionCode; it.versionName = "1.$versionCode" })

    /**
     * AppStatusCheckContinuation is invoked with the handleResult block's receiver.
     */
    private fun sync() = runBlocking { handleResult { AppStatusCheckContinuation(appRepository)(this) } }

    @Test fun syncsTheIndexIntoTheDatabase() {
        runBlocking { settings.bearerTokens.writeEncoded(BearerTokens("", "")) } // signed out: the index is read
        install("org.example.chess", 12)
        assertEquals(Success(Unit), sync())
        val chess = runBlocking { local.getReview("org.example.chess") } as Success
        // The synced record names Chess with a latest version code of 12.
        assertEquals("Chess" to 12L, chess.data.name to chess.data.latestApk.versionCode)
        // The installed version 12 equals the latest, so chess is UpToDate. Notes is not
        // installed, so it is NonInstalled.
        assertEquals(InstallState.UpToDate, runBlocking { db.appStatusDao().getStatus("org.example.chess") }.status)
        assertEquals(InstallState.NonInstalled, runBlocking { db.appStatusDao().getStatus("org.example.notes") }.status)
    }

    private fun signIn() = runBlocking { settings.bearerTokens.writeEncoded(BearerTokens("t", "r")) }

    @Test fun signedInSyncAsksForUpdatesOfInstalledApps() {
        signIn()
        install("org.example.chess", 3)
        // Installed version 3 against the shelf's version 12 gives HasUpdate after a signed-in
        // sync.
        shelf.apks += ApkShelf.Apk("org.example.chess", "Chess", 12, ByteArray(8))
        assertEquals(Success(Unit), sync())
        assertEquals(InstallState.HasUpdate, runBlocking { db.appStatusDao().getStatus("org.example.chess") }.status)
    }

    @Test fun refreshesOneAppFromItsPage() {
        signIn()
        // refreshApp stores the app's record and a status row. The status is NonInstalled because
        // nothing was installed.
        assertEquals(Success(Unit), runBlocking { appRepository2.refreshApp("org.example.notes") })
        assertEquals("Notes", (runBlocking { local.getReview("org.example.notes") } as Success).data.name)
        assertEquals(InstallState.NonInstalled, runBlocking { db.appStatusDao().getStatus("org.example.notes") }.status)
    }

    @Test fun keepsCompilationsAndTheirApps() {
        val store = CompilationStore(db)
        // A compilation c1 whose fields are given in constructor order, with the layout looked up
        // by id 3.
        val games = Compilation("c1", "Игры", 2, "#FF8800", "mini.png", "full.png", LayoutCompanion.findById(3))
        assertEquals(Success(Unit), runBlocking { store.saveCompilations(listOf(games)) })
        assertEquals(Success(games), runBlocking { store.getCompilation("c1") })
        assertEquals(Success(Unit), runBlocking { store.saveCompilationApps("c1", arrayListOf("org.example.chess")) })
        // Updating replaces the saved apps rather than adding to them: after chess is saved and
        // the list is updated to cards, the join table holds cards alone.
        assertEquals(Success(Unit), runBlocking { store.updateCompilationApps("c1", arrayListOf("org.example.cards")) })
        assertEquals(listOf("org.example.cards"), db.openHelper.readableDatabase
            .query("SELECT packageName FROM apps_compilations_ref WHERE compilationId = ?", arrayOf("c1")).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } })
    }

    @Test fun reportsInstallsAndReadsStyles() {
        // Reporting an install event for app a2 with 5L returns true, and the server records
        // exactly one event.
        assertEquals(true, runBlocking { ContentRepositoryFacade(LocalStorageHolder(AppStore(client, constants))).fetchContent(AppEvent(1, "a2", 5L)) })
        // The recorded event carries appId a2 and type APPLICATION_INSTALL.
        assertEquals("a2" to "APPLICATION_INSTALL", events.single().let { it["appId"]!!.jsonPrimitive.content to it["type"]!!.jsonPrimitive.content })
        // fetchStyles returns the two styles the repo routes serve, Games and then Finance.
        assertEquals(listOf("Игры", "Финансы"), runBlocking { catalog.fetchStyles() }.map { it.name })
    }
}
