/*
 * Runs one download-worker step by asking the worker to refresh its app.
 */
package app.workers

import kotlinx.coroutines.CoroutineScope
import market.ruplay.store.platform.workers.DownloadAppWorker

internal suspend fun CoroutineScope.runDownloadAppWorkerStep(worker: DownloadAppWorker) {
    worker.refreshApp()
}
