/*
 * Builds the status repository chain by hand over an in-memory Room database and an HTTP client
 * with no backend. The test seeds four catalogue packages and asks StatusQueryUseCase which
 * packages are in given install states, with hidden ones excluded or included. The app's own
 * package is installed behind the catalogue like Chess, but it is listed only when showHidden is
 * true. Every query passes all InstallStep values, so the step never narrows the result. The
 * database is closed after each test.
 */
package market.ruplay.store.views.installs

import android.content.pm.PackageInfo
import apk.download.ApkFileStore
import app.api.ApiSettingsDataSource
import app.config.AppConstants
import app.download2.PackageNameProvider
import app.install.UpdateCheckHelper
import app.installer.InstallerHelper
import app.models.AndroidVersion
import app.models.Apk
import app.models.App
import app.models.Author
import app.models.InstallState
import app.models.InstallStep
import app.repository.AppRepository
import app.settings.AppSettings
import app.status.ApkStatusRepository
import app.status.InstalledApkSource
import app.store.local.ReviewStore
import auth.NetworkContext
import catalog.CatalogRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.flow.first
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
import org.robolectric.Shadows.shadowOf
import serialization2.Index
import store.domain.StatusQueryUseCase

/** The installs tabs' query over the catalogue's statuses, with the repositories joined as the graph joins them. */
@RunWith(RobolectricTestRunner::class)
class UpdatesQueryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val client = HttpClient(OkHttp)
    private val settings = AppSettings(context)
    /**
     * One in-memory database is shared by the review store, the file store and the status
     * repository, so rows one writes are rows the others read.
     */
    private val db = androidx.room.Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val local = ReviewStore(db)
    private val apiSettings = ApiSettingsDataSource(settings)
    private val files = ApkFileStore(context, AppConstants.DEFAULT, client, apiSettings, db, local, settings)
    private val statuses = ApkStatusRepository(db, InstalledApkSource(context), files, InstallerHelper(context, 0))
    private val repository = AppRepository(statuses, local,
        AppRemoteDataSourceImpl(client, AppConstants.DEFAULT, settings, Index(client, settings, NetworkContext(client, AppConstants.DEFAULT, settings, appJson), appJson, AppConstants.DEFAULT), appJson),
        InstalledApkSource(context), CatalogRepository(UpdateCheckHelper(context, 3), AppConstants.DEFAULT, client, files, appJson), apiSettings)
    private val query = StatusQueryUseCase(repository, PackageNameProvider(context))
    /**
     * Every install step is passed, so the queries below filter by install state only.
     */
    private val steps = InstallStep.values().toList()

    @After fun close() = db.close()

    /** Chess 1 and the store itself 1 installed, Notes 3 installed, Maps not; the catalogue holds version 3 of each. */
    private fun catalogue() {
        // The app under test's own package is installed at version 1 as well, behind the
        // catalogue's 3.
        for ((pkg, code) in listOf("org.example.chess" to 1L, context.packageName to 1L, "org.example.notes" to 3L)) shadowOf(context.packageManager)
            .installPackage(PackageInfo().also { it.packageName = pkg; it.longVersionCode = code; it.versionName = "1.$code" })
        // Maps is in the catalogue but has no installed package.
        val apps = listOf("org.example.chess", context.packageName, "org.example.notes", "org.example.maps").map { pkg ->
            App(pkg, Author("a", "Author", ""), name = pkg, summary = "", webSite = "", added = null, icon = "", packageName = pkg,
                lastUpdated = null, screenshots = emptyList(), isCheckedByStingray = true, rates = emptyList(), averageRating = 0f, ownRate = null,
                allRateCount = 0, ageCategory = null, productInfo = null,
                latestApk = Apk("$pkg.apk", "", "SHA-256", AndroidVersion(21), pkg, versionCode = 3, versionName = "1.3"))
        }
        // Reviews are inserted before storeApps, both in one blocking call, so the catalogue is
        // complete before any query runs.
        runBlocking { local.insertReviews(apps); repository.storeApps(apps) }
    }

    /**
     * Takes the query flow's first emission, keeps only the package names and sorts them, so the
     * query's own order does not matter.
     */
    private fun listed(states: List<InstallState>, showHidden: Boolean) =
        runBlocking { query.queryByStatusAndAction(states, steps, showHidden).first() }.map { it.info.packageName }.sorted()

    @Test
    fun theUpdatesListHoldsInstalledAppsWithANewerVersion() {
        catalogue()
        // With hidden apps left out, only Chess (1 < 3) has an update. The store's own package is
        // also behind but is hidden, Notes is level, and Maps is not installed.
        assertEquals(listOf("org.example.chess"), listed(listOf(InstallState.HasUpdate, InstallState.ReadyToUpdate), false))
        // With hidden apps shown, the store's own package joins Chess. The expected list is sorted
        // to match listed's order.
        assertEquals(listOf(context.packageName, "org.example.chess").sorted(), listed(listOf(InstallState.HasUpdate), true))
        // Notes at 3 is UpToDate and Chess at 1 HasUpdate, so both are listed. Maps has neither
        // state and is not.
        assertEquals(listOf("org.example.chess", "org.example.notes"), listed(listOf(InstallState.UpToDate, InstallState.HasUpdate), false))
    }
}
