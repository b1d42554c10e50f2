/*
 * Builds an AppRepository over an in-memory Room database, as the installs query test does. Three
 * app statuses are written straight into the status table. The test checks that ScreensViewModel,
 * counting through AppStatusCounter, reports how many of them are HasUpdate. The database is
 * closed after the test.
 */
package market.ruplay.store.views.root

import apk.download.ApkFileStore
import app.api.ApiSettingsDataSource
import app.config.AppConstants
import app.install.UpdateCheckHelper
import app.installer.InstallerHelper
import app.models.DownloadStatus
import app.models.InstallState
import app.models.InstallStep
import app.repository.AppRepository
import app.settings.AppSettings
import app.status.ApkStatusRepository
import app.status.AppStatus
import app.status.InstalledApkSource
import app.store.local.ReviewStore
import auth.NetworkContext
import catalog.CatalogRepository
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import market.ruplay.store.UiProbe
import market.ruplay.store.data.datasources.apps.AppRemoteDataSourceImpl
import market.ruplay.store.platform.db.AppDatabase
import metrica.MetricaEventSender
import network.appJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import serialization2.Index
import store.domain.AppStatusCounter

/** The root screen's view model counts the apps that have an update, for the Updates tab's badge. */
@RunWith(RobolectricTestRunner::class)
class ScreensViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = androidx.room.Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    @After fun close() = db.close()

    @Test fun countsUpdates() {
        val constants = AppConstants.DEFAULT
        val client = HttpClient(OkHttp)
        val settings = AppSettings(context)
        val apiSettings = ApiSettingsDataSource(settings)
        // Two ReviewStore instances are built over the same database, one here and one for the
        // repository, so both read the same rows.
        val files = ApkFileStore(context, constants, client, apiSettings, db, ReviewStore(db), settings)
        val remote = AppRemoteDataSourceImpl(client, constants, settings,
            Index(client, settings, NetworkContext(client, constants, settings, appJson), appJson, constants), appJson)
        val repository = AppRepository(ApkStatusRepository(db, InstalledApkSource(context), files, InstallerHelper(context, 0)), ReviewStore(db),
            remote, InstalledApkSource(context), CatalogRepository(UpdateCheckHelper(context, 3), constants, client, files, appJson), apiSettings)
        // A template row with HasUpdate, no install action and no download scheduled. The copies
        // below change only the package name, or also the state.
        val status = AppStatus("a.maps", InstallState.HasUpdate, InstallStep.NoAction, DownloadStatus.NotScheduled)
        // The rows go in through the DAO directly, so the count comes only from them and not from
        // installed packages.
        runBlocking { db.appStatusDao().insertAll(listOf(status, status.copy(packageName = "a.music"), status.copy(packageName = "a.news", status = InstallState.UpToDate))) }
        val state = ScreensViewModel(AppStatusCounter(repository), MetricaEventSender).container.stateFlow
        // The wait ends on the first non-zero count. The assert then expects 2: maps and music are
        // HasUpdate, while news is UpToDate and not counted.
        UiProbe.until { state.value.updatesCount != 0 }
        assertEquals(2, state.value.updatesCount)
    }
}
