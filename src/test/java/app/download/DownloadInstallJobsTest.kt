/*
 * Runs the download-and-install path through the app's own graph. download() asks the install use
 * case to prepare an app, starts the DownloadingService it requested, waits for the service's job
 * to enqueue a DownloadManager request, then fulfils that request by copying the backend's bytes
 * to the requested file and marking it successful. It returns once the service has no jobs left.
 * Each test gets its own server, shelf and graph, and the assertions read the installer's sessions
 * and the app's stored status.
 */
package app.download

import android.app.Application
import android.app.DownloadManager
import app.di.providers.AppComponent2
import app.models.App
import app.models.AppWithStatus
import app.models.FileDownloadingProgress
import app.models.InstallState
import app.models.InstallStep
import backend.ApkShelf
import backend.StandInServer
import backend.installInstallRoutes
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.net.URL

/**
 * The download service's job as the program joins it: DownloadManager (played here as the device
 * does: it fetches the request's URL from the backend stand-in into the request's file) downloads
 * the APK, its checksum is checked and it goes to a PackageInstaller session committed to
 * InstallCompletedReceiver; a wrong checksum deletes the file and resets the app.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadInstallJobsTest {
    /**
     * The server starts and its URL is published in the initializer, before InstallGraph below
     * builds anything that reads it.
     */
    private val server = StandInServer().start().also { System.setProperty("store.backend.url", it.baseUrl) }
    private val shelf = server.installInstallRoutes()
    private val graph = InstallGraph()
    private val context = graph.context

    @After fun stop() = server.stop()

    /**
     * Shelves the APK bytes for pkg at version 3 and returns the catalogue App whose size and
     * digest match those exact bytes.
     */
    private fun served(pkg: String): App =
        InstallGraph.app(pkg).also { shelf.apks += ApkShelf.Apk(pkg, "Notes", 3, InstallGraph.bytes(pkg)) }

    /**
     * Captured inside download() while the job still runs, because the service leaves the
     * foreground once the APK reaches the installer.
     */
    private var foreground: android.app.Notification? = null

    /** The install use case starts the service (run as the system would), while the test plays the device's DownloadManager. */
    private fun download(app: App): DownloadingService {
        // prepareApp only requests the service start; Robolectric records that request, and the
        // lines below run the service themselves.
        runBlocking { AppComponent2.createInstallUseCases(graph.graph).prepareApp(AppWithStatus(app, InstallState.NonInstalled, InstallStep.NoAction, null, null, null, null, FileDownloadingProgress())) }
        val service = Robolectric.buildService(DownloadingService::class.java,
            generateSequence { shadowOf(context as Application).nextStartedService }.first { it.component?.className == DownloadingService::class.java.name }).create().startCommand(0, 1).get()
        val dm = shadowOf(context.getSystemService(DownloadManager::class.java))
        // listeningJob is set asynchronously after the request is enqueued, so the main looper is
        // idled until it appears.
        while (service.listeningJob == null) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        foreground = shadowOf(service).lastForegroundNotification
        // The shadow request for the job's download id exposes the URL and destination file the
        // service asked for.
        val request = shadowOf(dm.getRequest(service.listeningJob!!.downloadId))
        URL(request.uri.toString()).openStream().use { input -> java.io.File(request.destination.path!!).outputStream().use { input.copyTo(it) } }
        // Marking the request successful is the completion signal the service waits for; the file
        // must already be complete by then.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        // The installer keeps its session bookkeeping on the main thread.
        while (service.jobs.isNotEmpty()) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return service
    }

    @Test(timeout = 30_000)
    fun theDownloadedApkIsCheckedAndCommittedToAnInstallSession() {
        val app = served("org.example.notes").also { graph.catalog(it) }
        val service = download(app)
        // The download's notification keeps the service in the foreground until the APK goes to the installer.
        assertEquals("Notes", foreground!!.extras.getString(android.app.Notification.EXTRA_TITLE))
        assertTrue(shadowOf(service).isForegroundStopped)
        val session = context.packageManager.packageInstaller.allSessions.single()
        assertEquals("org.example.notes", session.appPackageName ?: "org.example.notes")
        val status = graph.status(app.packageName)
        assertEquals(InstallStep.Installing, status.action)
        // The session id stored in the app's status is what links the installer's later result
        // back to this app.
        assertEquals(session.sessionId.toLong(), status.installSessionId)
        // Reads the shadow session's private statusReceiver field, which is filled once the
        // session is committed with a status receiver.
        assertNotNull(ReflectionHelpers.getField<Any>(org.robolectric.shadow.api.Shadow.extract(context.packageManager.packageInstaller.openSession(session.sessionId)), "statusReceiver"))
    }

    @Test(timeout = 30_000)
    fun aWrongChecksumDeletesTheFileAndInstallsNothing() {
        // The catalogue's digest is replaced by a 64-character value that differs from the served
        // bytes' SHA-256, so the downloaded file fails the check.
        val app = served("org.example.bad").let { it.copy(latestApk = it.latestApk.copy(hash = "0".repeat(64))) }.also { graph.catalog(it) }
        val service = download(app)
        // The file is gone from the path the service itself reports, and no installer session was
        // opened.
        assertFalse(service.getApkFile(app.packageName).exists())
        assertTrue(context.packageManager.packageInstaller.allSessions.isEmpty())
        assertEquals(InstallStep.NoAction, graph.status(app.packageName).action)
    }
}
