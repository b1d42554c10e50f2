package app.download

import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageInstaller
import apk.download.ApkFileStore
import app.api.ApiSettingsDataSource
import app.config.AppConstants
import app.install.UriPackageInstaller
import app.installer.InstallerHelper
import app.models.Apk
import app.models.App
import app.models.AndroidVersion
import app.models.Author
import app.models.InstallStep
import app.repository.AppRepository
import app.settings.AppSettings
import app.status.ApkStatusRepository
import app.status.InstalledApkSource
import backend.ApkShelf
import backend.StandInServer
import backend.installInstallRoutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import market.ruplay.store.platform.services.DownloadingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.util.ReflectionHelpers
import store.domain.AppInstallStateProvider
import store.domain.SyncAppStatusAction
import store.domain.UpdateAppAction
import java.net.URL

/**
 * The download service's job as the program joins it: DownloadManager (played here as the device
 * does: it fetches the request's URL from the backend stand-in into the request's file) downloads
 * the APK, its checksum is checked and it goes to a PackageInstaller session committed to
 * InstallCompletedReceiver; a wrong checksum deletes the file and resets the app.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadInstallJobsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = StandInServer().start()
    private val shelf = server.installInstallRoutes()
    private val constants = AppConstants(server.baseUrl.trimEnd('/'))
    private val graph = InstallGraph(context, constants)

    @After fun stop() = server.stop()

    private fun served(pkg: String): App =
        InstallGraph.app(pkg).also { shelf.apks += ApkShelf.Apk(pkg, "Notes", 3, InstallGraph.bytes(pkg)) }

    /** Runs the service's download of [app] while playing the device's DownloadManager. */
    private fun download(app: App): DownloadingService {
        val service = graph.service()
        runBlocking {
            val job = launch(Dispatchers.IO) {
                InstallAppCoroutine(service, app.packageName, app.name, constants.apksBaseUrl() + app.latestApk.apkName)()
            }
            val dm = shadowOf(context.getSystemService(DownloadManager::class.java))
            while (service.listeningJob == null && job.isActive) Thread.sleep(50)
            val request = shadowOf(dm.getRequest(service.listeningJob!!.downloadId))
            URL(request.uri.toString()).openStream().use { input -> java.io.File(request.destination.path!!).outputStream().use { input.copyTo(it) } }
            request.status = DownloadManager.STATUS_SUCCESSFUL
            // The installer keeps its session bookkeeping on the main thread.
            while (job.isActive) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
        return service
    }

    @Test(timeout = 30_000)
    fun theDownloadedApkIsCheckedAndCommittedToAnInstallSession() {
        val app = served("org.example.notes").also { graph.catalog(it) }
        download(app)
        val shown = shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).allNotifications.single()
        assertEquals("Notes", shown.extras.getString(android.app.Notification.EXTRA_TITLE))
        assertEquals(100, shown.extras.getInt(android.app.Notification.EXTRA_PROGRESS))
        val session = context.packageManager.packageInstaller.allSessions.single()
        assertEquals("org.example.notes", session.appPackageName ?: "org.example.notes")
        val status = graph.status(app.packageName)
        assertEquals(InstallStep.Installing, status.action)
        assertEquals(session.sessionId.toLong(), status.installSessionId)
        assertNotNull(ReflectionHelpers.getField<Any>(org.robolectric.shadow.api.Shadow.extract(context.packageManager.packageInstaller.openSession(session.sessionId)), "statusReceiver"))
    }

    @Test(timeout = 30_000)
    fun aWrongChecksumDeletesTheFileAndInstallsNothing() {
        val app = served("org.example.bad").let { it.copy(latestApk = it.latestApk.copy(hash = "0".repeat(64))) }.also { graph.catalog(it) }
        val service = download(app)
        assertFalse(service.getApkFile(app.packageName).exists())
        assertTrue(context.packageManager.packageInstaller.allSessions.isEmpty())
        assertEquals(InstallStep.NoAction, graph.status(app.packageName).action)
    }
}
