/*
 * Builds UpdatesCheckWorker through a HiltWorkerFactory fed from the InstallGraph, calls doWork
 * directly, and checks the single notification it posts. The shelf offers version 3 of a package
 * that the shadow package manager has at version 1, so exactly one update is found.
 */
package app.workers

import android.app.NotificationManager
import android.content.pm.PackageInfo
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.download.InstallGraph
import backend.ApkShelf
import kotlinx.coroutines.runBlocking
import market.ruplay.store.platform.workers.UpdatesCheckWorker
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executors

/** The update check as WorkManager runs it: the graph's worker factory builds it, it asks the stand-in, then notifies. */
@RunWith(RobolectricTestRunner::class)
class UpdatesCheckWorkerTest {
    companion object { @ClassRule @JvmField val backend = InstallBackend() }

    @Test(timeout = 30_000)
    fun anInstalledAppWithANewerVersionGetsTheUpdatesNotification() {
        val graph = InstallGraph().graph
        val context = RuntimeEnvironment.getApplication()
        backend.shelf.apks += ApkShelf.Apk("org.example.chess", "Chess", 3, "chess apk".toByteArray())
        shadowOf(context.packageManager).installPackage(PackageInfo().also { it.packageName = "org.example.chess"; it.longVersionCode = 1; it.versionName = "1.1" })
        // One executor serves as both the background executor and the task executor in the
        // worker's parameters.
        val executor = Executors.newSingleThreadExecutor()
        // Positional WorkerParameters: a random id, empty input, no tags, default runtime extras,
        // run attempt and generation 0, then the executors and the worker factory. The progress
        // and foreground updaters return futures that are never completed.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), graph.let { androidx.hilt.work.HiltWorkerFactory(mapOf(UpdatesCheckWorker::class.java.name to it.lazyLoaderProvider)) },
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        // The factory maps the worker's class name to the graph's provider; for other names
        // createWorkerWithDefaultFallback falls back to reflection.
        val worker = params.workerFactory.createWorkerWithDefaultFallback(context, UpdatesCheckWorker::class.java.name, params) as UpdatesCheckWorker
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // One updatable app gives the singular text.
        assertEquals("1 app can be updated", shown.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
    }
}
