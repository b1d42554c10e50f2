// Stand-in for androidx.hilt:hilt-work (not served): the worker factory WorkManager is configured with,
// and the per-worker factories the app's graph hands it. Only what the app calls.
package androidx.hilt.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/** Builds one worker class with its dependencies. */
fun interface WorkerAssistedFactory<T : ListenableWorker> {
    fun create(appContext: Context, parameters: WorkerParameters): T
}

/** Builds a worker through the factory registered under its class name; other classes are left to WorkManager (null). */
class HiltWorkerFactory(
    private val workerFactories: Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>,
) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        workerFactories[workerClassName]?.get()?.create(appContext, workerParameters)
}
