/*
 * Runs DownloadAppWorker through WorkManager against an InstallGraph and the class-wide
 * InstallBackend, doing the system DownloadManager's part by hand. The work makes a
 * DownloadManager request. The test then either fetches the request's URL into its destination
 * file and marks it successful, or removes it, and polls WorkManager until the work finishes.
 * Finally it checks the install step stored for the package, the install session opened, and the
 * notification handed to WorkManager's foreground service.
 */
package app.workers

import android.app.DownloadManager
import android.app.Notification
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.download.InstallGraph
import app.models.InstallStep
import backend.ApkShelf
import market.ruplay.store.platform.workers.DownloadAppWorker
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.URL

/** A download enqueued as DownloadAppWorker's work: WorkManager (the start's, with the graph's factory) runs the worker, the APK goes to an install session. */
@RunWith(RobolectricTestRunner::class)
class DownloadAppWorkerTest {
    /**
     * One server for the whole class, started before the app reads its address.
     */
    companion object { @ClassRule @JvmField val backend = InstallBackend() }

    @Test(timeout = 60_000)
    fun theEnqueuedDownloadRunsThroughTheWorkerIntoAnInstallSession() {
        val graph = InstallGraph()
        val app = InstallGraph.app("org.example.notes").also { graph.catalog(it) }
        // Version 3, with the bytes InstallGraph.bytes makes for this package, is what the
        // download URL serves.
        backend.shelf.apks += ApkShelf.Apk(app.packageName, "Notes", 3, InstallGraph.bytes(app.packageName))
        // Allows package installs in the shadow package manager, so an install session can be
        // expected at the end.
        shadowOf(graph.context.packageManager).setCanRequestPackageInstalls(true)
        // Input keys the worker reads: the package, the display name and the APK's URL on the
        // server.
        val work = OneTimeWorkRequest.Builder(DownloadAppWorker::class.java).setInputData(workDataOf("ARG_PACKAGE_NAME" to app.packageName,
            "ARG_APP_NAME" to "Notes", "ARG_URL" to backend.server.baseUrl + "apks/" + app.latestApk.apkName)).build()
        WorkManager.getInstance(graph.context).enqueue(work)
        // The device's DownloadManager: it fetches the request's URL into the request's file
        val dm = shadowOf(graph.context.getSystemService(DownloadManager::class.java))
        // The request shows up only after WorkManager has started the worker, so the test idles
        // and waits for it.
        while (dm.requestCount == 0) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        // The download id is not handed to the test, so ids 0 to 9 are tried; firstNotNullOf
        // throws if none exists.
        val request = shadowOf((0L..9L).firstNotNullOf { dm.getRequest(it) })
        // The shadow DownloadManager fetches nothing itself, so the test copies the URL's bytes
        // into the request's destination file.
        URL(request.uri.toString()).openStream().use { input -> File(request.destination.path!!).outputStream().use { input.copyTo(it) } }
        // The worker waits for a successful status before it goes on to install.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        var state = WorkInfo.State.ENQUEUED
        // Polls the work's state, idling the main looper each round so WorkManager's callbacks
        // run, until the state is finished.
        while (!state.isFinished) { ShadowLooper.idleMainLooper(); Thread.sleep(20); state = WorkManager.getInstance(graph.context).getWorkInfoById(work.id).get().state }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        // The worker's progress notification went to WorkManager's foreground service
        val shown = generateSequence { shadowOf(graph.context as android.app.Application).nextStartedService }.mapNotNull { it.getParcelableExtra<Notification>("KEY_NOTIFICATION") }
        assertEquals("Notes", shown.first().extras.getString(Notification.EXTRA_TITLE))
        val session = graph.context.packageManager.packageInstaller.allSessions.single()
        // The stored status must point at the single open session, with step Installing.
        assertEquals(InstallStep.Installing to session.sessionId.toLong(), graph.status(app.packageName).let { it.action to it.installSessionId })
    }

    @Test(timeout = 60_000)
    fun aDownloadRemovedFromTheSystemListEndsTheWorkAndResetsTheStatus() {
        val graph = InstallGraph()
        val app = InstallGraph.app("org.example.removed").also { graph.catalog(it) }
        val work = OneTimeWorkRequest.Builder(DownloadAppWorker::class.java).setInputData(workDataOf("ARG_PACKAGE_NAME" to app.packageName,
            "ARG_APP_NAME" to "Notes", "ARG_URL" to backend.server.baseUrl + "apks/" + app.latestApk.apkName)).build()
        WorkManager.getInstance(graph.context).enqueue(work)
        val downloads = graph.context.getSystemService(DownloadManager::class.java)!!
        while (shadowOf(downloads).requestCount == 0) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        // Removing the request, as if it were deleted from the system's download list, ends the
        // work without a file.
        downloads.remove((0L..9L).first { shadowOf(downloads).getRequest(it) != null })
        var state = WorkInfo.State.ENQUEUED
        while (!state.isFinished) { ShadowLooper.idleMainLooper(); Thread.sleep(20); state = WorkManager.getInstance(graph.context).getWorkInfoById(work.id).get().state }
        // The work still succeeds; the reset shows as the status going back to NoAction.
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        assertEquals(InstallStep.NoAction, graph.status(app.packageName).action)
    }
}
