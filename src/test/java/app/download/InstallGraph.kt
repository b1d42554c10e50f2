package app.download

import android.app.DownloadManager
import android.content.Context
import apk.download.ApkFileStore
import app.api.ApiSettingsDataSource
import app.config.AppConstants
import app.install.UriPackageInstaller
import app.installer.InstallerHelper
import app.models.App
import app.repository.AppRepository
import app.settings.AppSettings
import app.status.ApkStatusRepository
import app.status.AppStatus
import app.status.InstalledApkSource
import app.store.local.ReviewStore
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import market.ruplay.store.platform.db.AppDatabase
import market.ruplay.store.platform.services.DownloadingService
import market.ruplay.store.data.datasources.apps.AppRemoteDataSourceImpl
import app.repository.LocalStorageHolder
import app.store.AppStore
import auth.NetworkContext
import catalog.CatalogRepository
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import network.appJson
import serialization2.Index
import org.robolectric.Robolectric
import store.domain.AppInstallStateProvider
import store.domain.SyncAppStatusAction
import store.domain.UpdateAppAction
import store.domain.Scheduler
import app.install.UpdateCheckHelper
import app.content.ContentRepositoryFacade
import metrica.MetricaEventSender
import market.ruplay.store.platform.broadcast_receivers.InstallCompletedReceiver
import app.models.AndroidVersion
import app.models.Apk
import app.models.Author
import java.security.MessageDigest

/** The install part's objects joined as the app's graph joins them (the test's own wiring until the graph builds them). */
class InstallGraph(val context: Context, val constants: AppConstants) {
    val settings = AppSettings(context)
    val db: AppDatabase = androidx.room.Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    val local = ReviewStore(db)
    val installed = InstalledApkSource(context)
    val apiSettings = ApiSettingsDataSource(settings)
    val client = HttpClient(OkHttp) { install(ContentNegotiation) { json(appJson) } }
    val files = ApkFileStore(context, constants, client, apiSettings, db, local, settings)
    val helper = InstallerHelper(context, 2)
    val statuses = ApkStatusRepository(db, installed, files, helper)
    val remote = AppRemoteDataSourceImpl(client, constants, settings, Index(client, settings, NetworkContext(client, constants, settings, appJson), appJson, constants), appJson)
    val repository = AppRepository(statuses, local, remote, installed, CatalogRepository(UpdateCheckHelper(context, 3), constants, client, files, appJson), apiSettings)
    val installer = UriPackageInstaller(context, statuses, repository, helper)

    fun catalog(app: App) = runBlocking { local.insertReviews(listOf(app)); repository.storeApps(listOf(app)) }
    fun status(packageName: String): AppStatus = runBlocking { db.appStatusDao().getStatus(packageName) }

    fun receiver() = InstallCompletedReceiver().also {
        it.injected = true
        it.constants = constants
        it.getApp = AppInstallStateProvider(repository, 1)
        it.appInstallCache = helper
        it.syncAppStatus = SyncAppStatusAction(repository)
        it.clearAllNotifications = UpdateCheckHelper(context, 1)
        it.sendMetricaStatisticEvent = ContentRepositoryFacade(LocalStorageHolder(AppStore(client, constants)))
        it.sendMetricaEvent = MetricaEventSender
        it.updateAppInstallProgress = Scheduler(repository)
        it.updateAppAction = UpdateAppAction(repository, 1)
    }

    fun service(): DownloadingService = Robolectric.buildService(DownloadingService::class.java).get().also {
        org.robolectric.util.ReflectionHelpers.setField(it, "settings", settings)
        org.robolectric.util.ReflectionHelpers.setField(it, "notificationManager", context.getSystemService(android.app.NotificationManager::class.java))
        it.updateAppAction = UpdateAppAction(repository, 1)
        it.appSession = AppInstallStateProvider(repository, 1)
        it.downloadTracker = installer
        it.downloadRepository = SyncAppStatusAction(repository)
        it.apkRepository = files
        it.manager = context.getSystemService(DownloadManager::class.java)!!
    }

    companion object {
        fun bytes(pkg: String) = "apk bytes of $pkg".toByteArray()

        /** The app as the catalogue holds it: version 3, its APK on the stand-in's shelf (ApkShelf's names). */
        fun app(pkg: String) = App("id-$pkg", Author("a", "Author", ""), name = "Notes", summary = "", webSite = "", added = null, icon = "",
            packageName = pkg, lastUpdated = null, screenshots = emptyList(), isCheckedByStingray = true, rates = emptyList(), averageRating = 0f,
            ownRate = null, allRateCount = 0, ageCategory = null, productInfo = null,
            latestApk = Apk("$pkg-3.apk", MessageDigest.getInstance("SHA-256").digest(bytes(pkg)).joinToString("") { "%02x".format(it) },
                "SHA-256", AndroidVersion(21), pkg, size = bytes(pkg).size.toLong(), versionCode = 3, versionName = "1.3"))
    }
}
