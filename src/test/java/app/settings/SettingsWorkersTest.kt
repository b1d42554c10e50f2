/*
 * Checks that stored settings reach the background workers under Robolectric, against a
 * StandInServer whose address goes into the store.backend.url system property before any test
 * runs. The first test writes the auto-update and download-mode settings and installs an older
 * version of a package. It then runs the update check through WorkManager, follows the download
 * service it starts to the DownloadManager request, and reads that request's allowed network
 * types. The second test waits for the start-up schedule of the periodic check, changes the stored
 * interval, reruns WorkersInitializer and waits for the scheduled interval to follow.
 */
package app.settings

import android.app.DownloadManager
import android.content.pm.PackageInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import autoupdate.UpdatesCheckScheduler
import backend.ApkShelf
import backend.StandInServer
import backend.installInstallRoutes
import kotlinx.coroutines.runBlocking
import market.ruplay.store.UiProbe
import market.ruplay.store.platform.services.DownloadingService
import market.ruplay.store.platform.workers.UpdatesCheckWorker
import market.ruplay.store.startup.initializers.WorkersInitializer
import options.AutoUpdateSettings
import options.DownloadStatus
import options.UpdateCheckInterval
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings as the workers read them: auto-update and download mode in the update check and its download, the interval at the start. */
@RunWith(RobolectricTestRunner::class)
class SettingsWorkersTest {
    companion object {
        private val server = StandInServer()
        /**
         * Set once for the class, before any test builds its objects, so every client created
         * afterwards points at this server.
         */
        @JvmStatic @BeforeClass fun start() { System.setProperty("store.backend.url", server.start().baseUrl) }
        @JvmStatic @AfterClass fun stop() = server.stop()
    }
    private val context = RuntimeEnvironment.getApplication()
    private val settings = AppSettings(context)
    private fun until(done: () -> Boolean) = UiProbe.until(done = done)

    @Test(timeout = 60_000)
    fun autoUpdateDownloadsTheUpdateOverTheNetworksTheDownloadModeAllows() {
        // Both settings are stored before the check runs; the Wifi mode is expected to appear as
        // NETWORK_WIFI on the DownloadManager request below.
        runBlocking { settings.autoUpdateMode.writeEncoded(AutoUpdateSettings.TryToInstall); settings.downloadMode.writeEncoded(DownloadStatus.Wifi) }
        server.installInstallRoutes().apks += ApkShelf.Apk("org.example.chess", "Chess", 3, "chess apk".toByteArray())
        // Installed version code 1, against version 3 on the server's shelf, makes the package
        // updatable.
        shadowOf(context.packageManager).installPackage(PackageInfo().also { it.packageName = "org.example.chess"; it.longVersionCode = 1; it.versionName = "1.1" })
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.Builder(UpdatesCheckWorker::class.java).build())
        // The check installs instead of notifying: it starts the update's download
        var started: android.content.Intent? = null
        // nextStartedService consumes started intents one at a time, so the first match is kept
        // and later polls leave it alone; only the intent for this package counts.
        until { started = started ?: shadowOf(context).nextStartedService?.takeIf { it.getStringExtra("EXTRA_APP_PACKAGE_NAME") == "org.example.chess" }; started != null }
        // Robolectric records a startService call without running the service, so the service is
        // built and started by hand with the captured intent.
        val service = Robolectric.buildService(DownloadingService::class.java, started).create().startCommand(0, 1).get()
        until { service.listeningJob != null }
        // The downloadId of listeningJob is the key under which the shadow DownloadManager holds
        // the request.
        val request = shadowOf(shadowOf(context.getSystemService(DownloadManager::class.java)).getRequest(service.listeningJob!!.downloadId))
        assertEquals(DownloadManager.Request.NETWORK_WIFI, request.allowedNetworkTypes)
        // Failing the request ends the download, so the service's job list empties and nothing
        // keeps running after the test.
        request.status = DownloadManager.STATUS_FAILED
        until { service.jobs.isEmpty() }
    }

    @Test(timeout = 30_000)
    fun theStartSchedulesTheUpdatesCheckAtTheStoredInterval() {
        val work = WorkManagerImpl.getInstance(context)
        // Reads the interval from WorkManager's own database; singleOrNull gives null while no
        // work, or more than one, is scheduled under the name. The read runs on Dispatchers.IO
        // because Room rejects queries on the main thread.
        fun scheduled() = work.getWorkInfosForUniqueWork(UpdatesCheckScheduler.NAME).get().singleOrNull()?.let {
            runBlocking(kotlinx.coroutines.Dispatchers.IO) { work.workDatabase.workSpecDao().getWorkSpec(it.id.toString())!!.intervalDuration } }
        // The app's start has already scheduled the check with the default interval.
        until { scheduled() == UpdateCheckInterval.Default.millis }
        runBlocking { settings.updatesCheckInterval.writeEncoded(UpdateCheckInterval.EveryThreeHours) }
        // The initializer schedules the unique work again with the stored interval, replacing the
        // default one.
        WorkersInitializer().create(context)
        until { scheduled() == UpdateCheckInterval.EveryThreeHours.millis }
        assertEquals(UpdateCheckInterval.EveryThreeHours.millis, scheduled())
    }
}
