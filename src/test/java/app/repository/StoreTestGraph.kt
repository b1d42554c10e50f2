/*
 * Builds the store's repositories as the tests need them. The parts are a StandInServer with
 * browse, details and repo routes, one Ktor OkHttp client using the app's JSON, AppSettings on the
 * Robolectric application and an in-memory AppDatabase. Fields are created in declaration order,
 * so the server has started by the time constants reads its base URL. Everything created after
 * that shares the same client, settings and database. Subclasses add routes or repositories in
 * their own fields, and after each test the server is stopped and the database closed.
 */
package app.repository

import apk.download.ApkFileStore
import app.api.ApiSettingsDataSource
import app.config.AppConstants
import app.install.UpdateCheckHelper
import app.remote.AppRemoteDataSource
import app.installer.InstallerHelper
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
import market.ruplay.store.data.datasources.apps.AppRemoteDataSourceImpl
import market.ruplay.store.platform.db.AppDatabase
import network.appJson
import org.junit.After
import org.robolectric.RuntimeEnvironment
import serialization2.Index

/** The store's repositories over the backend stand-in's catalogue and an in-memory database, for view-model tests. */
abstract class StoreTestGraph {
    protected val context = RuntimeEnvironment.getApplication()
    protected val server = StandInServer()
    /**
     * The details routes share the catalogue that the browse routes return, and tests read and
     * change this catalogue directly.
     */
    protected val catalogue = server.installBrowseRoutes().also { server.installDetailsRoutes(it) }
    /**
     * The repo routes return the list of recorded events. The server starts only once all three
     * route sets are installed.
     */
    protected val events = server.installRepoRoutes(catalogue).also { server.start() }
    protected val constants = AppConstants(server.baseUrl.trimEnd('/'))
    protected val client = HttpClient(OkHttp) { install(ContentNegotiation) { json(appJson) } }
    protected val settings = AppSettings(context)
    /**
     * Kept in memory, so each test instance starts with an empty database, closed in stop.
     */
    protected val db = androidx.room.Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    protected val local = ReviewStore(db)
    protected val apiSettings = ApiSettingsDataSource(settings)
    protected val files = ApkFileStore(context, constants, client, apiSettings, db, local, settings)
    protected val statuses = ApkStatusRepository(db, InstalledApkSource(context), files, InstallerHelper(context, 0))
    protected val catalog = CatalogRepository(UpdateCheckHelper(context, 3), constants, client, files, appJson)
    protected val network = NetworkContext(client, constants, settings, appJson)
    protected val index = Index(client, settings, network, appJson, constants)
    protected val remote = AppRemoteDataSourceImpl(client, constants, settings, index, appJson)
    protected val reviews = AppRemoteDataSource(client, constants, settings, appJson)
    /**
     * AppRepository and AppRepository2 share the local store, remote source, statuses and catalog,
     * so both work on the same database rows.
     */
    protected val appRepository = AppRepository(statuses, local, remote, InstalledApkSource(context), catalog, apiSettings)
    protected val appRepository2 = AppRepository2(local, remote, statuses, catalog, apiSettings)

    @After fun stop() { server.stop(); db.close() }
}
