package app.details

import android.app.DownloadManager
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.download.InstallGraph
import app.models.InstallState
import app.models.InstallStep
import backend.ApkShelf
import backend.StandInServer
import backend.installBrowseRoutes
import backend.installInstallRoutes
import backend.installRepoRoutes
import com.yandex.metrica.YandexMetrica
import market.ruplay.store.UiProbe
import market.ruplay.store.platform.services.DownloadingService
import market.ruplay.store.views.root.RootActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowPackageInstaller
import java.net.URL
import java.time.Duration

/**
 * Installing from the running program's app page (a market:// link, signed out) against the backend
 * stand-in. The test plays the device: it starts the service the page asks for, DownloadManager
 * (fetching the request's URL into its file) and the package installer's reports for the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppPageInstallTest.DeviceSession::class])
class AppPageInstallTest {
    /** A committed session installs until the test reports its end, as on a device (Robolectric's own ends it at once, reporting no status). */
    @Implements(PackageInstaller.Session::class)
    class DeviceSession : ShadowPackageInstaller.ShadowSession() {
        /**
         * Null until the program commits the session; installSession waits for it to be set, and
         * report sends to it.
         */
        var statusReceiver: IntentSender? = null
        @Implementation override fun commit(statusReceiver: IntentSender) { this.statusReceiver = statusReceiver }
    }

    companion object {
        private val server = StandInServer()
        private val shelf = ApkShelf()
        @JvmStatic @BeforeClass fun start() {
            // The catalogue from the browse routes is shared by the repo and install routes, and
            // the shelf holds the APKs that the install routes serve.
            server.installBrowseRoutes().also { server.installRepoRoutes(it); server.installInstallRoutes(shelf, it) }
            server.start(); System.setProperty("store.backend.url", server.baseUrl)
        }
        @JvmStatic @AfterClass fun stop() = server.stop()
    }

    private val context = RuntimeEnvironment.getApplication()
    private val graph = InstallGraph()
    private lateinit var page: RootActivity
    /**
     * Null until pressInstall builds the service; flush destroys it only when it was set.
     */
    private var service: ServiceController<DownloadingService>? = null

    // Compose's frame clock is shared by all tests: leave it running and none of its tasks queued
    @After fun flush() {
        // page.finish throws when no page was opened, but the finally block still restores the
        // frame clock.
        try { service?.destroy(); page.finish() } finally {
            ShadowChoreographer.setPaused(false); ShadowChoreographer.setFrameDelay(Duration.ZERO); ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        }
    }

    /**
     * Pushes Compose snapshot changes, advances the main looper by 20 ms, then sleeps 25 ms for
     * the download and install work on other threads.
     */
    private fun step() { Snapshot.sendApplyNotifications(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(25) }
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        // After 30 seconds, check fails with an IllegalStateException that names what was awaited.
        while (!done()) { check(System.currentTimeMillis() < end) { "timed out waiting for $what" }; step() }
    }
    private fun texts() = UiProbe.texts(page.window.decorView)
    /**
     * Matches by prefix, so a progress text such as "Загрузка  50%" satisfies a wait for
     * "Загрузка".
     */
    private fun awaitText(text: String) = await("\"$text\" on the page, seen ${texts()}") { texts().any { it.startsWith(text) } }

    private fun open(pkg: String) {
        ShadowChoreographer.setPaused(true); ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        page = Robolectric.buildActivity(RootActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg"))).setup().get()
    }

    /** The next intent the program sent to DownloadingService with [action]. */
    private fun started(action: String): Intent {
        var intent: Intent? = null
        await("$action sent to the service") {
            // Each nextStartedService call removes an intent from the queue, so non-matching
            // intents met before the match are dropped; the sequence ends at the first null.
            intent = generateSequence { shadowOf(context).nextStartedService }.firstOrNull { it.component?.className == DownloadingService::class.java.name && it.action == action }
            intent != null
        }
        return intent!!
    }

    /** Opens the app's page and presses Install; the service the page starts runs, and its DownloadManager request is returned. */
    private fun pressInstall(pkg: String): ShadowDownloadManager.ShadowRequest {
        open(pkg)
        awaitText("Установить")
        UiProbe.click(page.window.decorView, "Установить")
        // Robolectric records started services without running them, so the service is built and
        // given the very intent the page sent.
        service = Robolectric.buildService(DownloadingService::class.java, started("ACTION_START_DOWNLOAD")).create().startCommand(0, 1)
        // listeningJob appears once the service has enqueued its download, and its downloadId
        // finds the request in the shadow DownloadManager.
        await("the download's request") { service!!.get().listeningJob != null }
        return shadowOf(shadowOf(context.getSystemService(DownloadManager::class.java)).getRequest(service!!.get().listeningJob!!.downloadId))
    }

    /** DownloadManager fetches the request's URL into its file and reports success; the APK goes to an install session. */
    private fun finishDownload(request: ShadowDownloadManager.ShadowRequest) {
        // Copies the bytes served at the request's URL into its destination file, as
        // DownloadManager would, before marking the request successful.
        URL(request.uri.toString()).openStream().use { input -> java.io.File(request.destination.path!!).outputStream().use { input.copyTo(it) } }
        request.status = DownloadManager.STATUS_SUCCESSFUL
    }

    /**
     * Opening the session by its id gives the session the program committed, and its DeviceSession
     * shadow holds the kept receiver.
     */
    private fun committed(id: Int) = Shadow.extract<DeviceSession>(context.packageManager.packageInstaller.openSession(id))

    /** The APK's install session, once the program has committed it. */
    private fun installSession(pkg: String): PackageInstaller.SessionInfo {
        // Both the Installing step in the status table and a single committed session are needed
        // before report can send to the receiver.
        await("the install session") { graph.status(pkg).action == InstallStep.Installing && context.packageManager.packageInstaller.allSessions.singleOrNull()?.let { committed(it.sessionId).statusReceiver } != null }
        return context.packageManager.packageInstaller.allSessions.single()
    }

    /** The package installer reports the session's end to the receiver the session was committed with. */
    private fun report(session: PackageInstaller.SessionInfo, pkg: String, status: Int) = committed(session.sessionId).statusReceiver!!
        .sendIntent(context, 0, Intent().putExtra(PackageInstaller.EXTRA_STATUS, status).putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, pkg), null, null)

    @Test fun anInstallFromThePageEndsInstalled() {
        // Only events recorded after this count are checked, which ignores events left by earlier
        // tests.
        val reported = YandexMetrica.events.size
        val request = pressInstall("org.example.chess")
        finishDownload(request)
        val session = installSession("org.example.chess")
        // The package is registered before the success report, so the page can find version 1.12
        // installed and show Open.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "org.example.chess"; versionName = "1.12"; longVersionCode = 12 })
        report(session, "org.example.chess", PackageInstaller.STATUS_SUCCESS)
        awaitText("Open")
        assertEquals(InstallState.UpToDate, graph.status("org.example.chess").status)
        // the install click of a free app is reported
        assertTrue(YandexMetrica.events.drop(reported).any { it.name == "app_download_clicked" && it.attributes == mapOf("package_name" to "org.example.chess") })
    }

    @Test fun aBadChecksumEndsInTheErrorPath() {
        // The file the stand-in serves under the catalogue's name is not the one the catalogue hashed.
        shelf.apks += ApkShelf.Apk("org.example.cards", "Cards", 7, "a damaged download".toByteArray())
        val request = pressInstall("org.example.cards")
        finishDownload(request)
        // The service drops its job once the checksum fails, after which the file is gone, no
        // session exists and the step is back at NoAction.
        await("the download's end") { service!!.get().jobs.isEmpty() }
        awaitText("Установить")
        assertFalse(service!!.get().getApkFile("org.example.cards").exists())
        assertTrue(context.packageManager.packageInstaller.allSessions.isEmpty())
        assertEquals(InstallStep.NoAction, graph.status("org.example.cards").action)
    }

    @Test fun theDownloadAndInstallProgressShowOnThePage() {
        val request = pressInstall("org.example.chess")
        request.status = DownloadManager.STATUS_RUNNING
        // Half of the served file's size as the bytes so far gives the page's 50% download text.
        request.bytesSoFar = URL(request.uri.toString()).readBytes().size / 2L
        awaitText("Загрузка  50%")
        finishDownload(request)
        val session = installSession("org.example.chess")
        // The package installer reports the session's progress; it reaches the status table and the page's bar.
        shadowOf(context.packageManager.packageInstaller).setSessionProgress(session.sessionId, 0.5f)
        await("the install progress in the status table") { graph.status("org.example.chess").installProgress == 0.5f }
        awaitText("Установка")
        // Finds the first semantics node with a progress range and reads its current value, or
        // null when no bar is shown.
        val bar = { UiProbe.find(UiProbe.root(page.window.decorView)) { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }?.config?.get(SemanticsProperties.ProgressBarRangeInfo)?.current }
        // The expected value is traced as 0.33 plus a third of the 0.5 install progress, which is
        // 0.1667, plus 0.3333, about 0.83; a range is checked because of float rounding.
        await("the page's bar at 0.33 + 0.5/3 + 1/3, seen ${bar()}") { bar()?.let { it > 0.82f && it < 0.84f } == true }
    }

    @Test fun aCancelDuringTheDownloadStopsIt() {
        val request = pressInstall("org.example.chess")
        val downloadId = service!!.get().listeningJob!!.downloadId
        request.status = DownloadManager.STATUS_RUNNING
        awaitText("Загрузка")
        UiProbe.click(page.window.decorView, "Отмена")
        // Clicking Cancel only sends ACTION_CANCEL_DOWNLOAD, so the test delivers that intent to
        // the same service with start id 2.
        service!!.withIntent(started("ACTION_CANCEL_DOWNLOAD")).startCommand(0, 2)
        awaitText("Установить")
        // The cancelled download's request is removed from DownloadManager.
        assertEquals(null, shadowOf(context.getSystemService(DownloadManager::class.java)).getRequest(downloadId))
        assertTrue(service!!.get().jobs.isEmpty())
        assertEquals(InstallStep.NoAction, graph.status("org.example.chess").action)
    }

    @Test fun aFailedInstallTakesTheFailurePath() {
        val request = pressInstall("org.example.chess")
        finishDownload(request)
        report(installSession("org.example.chess"), "org.example.chess", PackageInstaller.STATUS_FAILURE)
        var failure: Intent? = null
        // Waits for the program to start IncompatibleInstallActivity; other started activities are
        // taken from the queue and skipped.
        await("the failure screen") { failure = failure ?: shadowOf(context).nextStartedActivity?.takeIf { it.component?.className == "market.ruplay.store.views.IncompatibleInstallActivity" }; failure != null }
        // The failure status reported for the session reaches the screen as an extra; 0 is read
        // when the extra is absent.
        assertEquals(PackageInstaller.STATUS_FAILURE, failure!!.getIntExtra("installFailureCodeArg", 0))
        awaitText("Установить")
        assertEquals(InstallStep.NoAction, graph.status("org.example.chess").action)
    }
}
