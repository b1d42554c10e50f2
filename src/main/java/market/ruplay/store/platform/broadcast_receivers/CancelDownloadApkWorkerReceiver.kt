/*
 * Cancels a download when this broadcast arrives. On first delivery the receiver takes a
 * CancelHandler and an AppInstallStateProvider from the app's Hilt component under a lock. It then
 * hands the intent to the handler on an IO coroutine, and goAsync keeps the broadcast open until
 * cancel returns.
 */
package market.ruplay.store.platform.broadcast_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import app.di.providers.AppComponent2
import store.domain.AppInstallStateProvider
import domain.CancelHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CancelDownloadApkWorkerReceiver : BroadcastReceiver() {

    @JvmField
    val lock = Any()

    @Volatile
    @JvmField
    var injected = false
    lateinit var downloadStateHolder: CancelHandler
    lateinit var apkDownloadWorker: AppInstallStateProvider

    @JvmField
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Double-checked locking: the volatile flag skips the lock once injected, and the second check
     * stops two threads from both injecting. Setting the flag last makes other threads see the
     * fields already assigned.
     */
    fun injectDependencies(context: Context, intent: Intent) {
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    val entryPoint = BroadcastReceiverComponentManager.generatedComponent(context) as AppComponent2
                    downloadStateHolder = entryPoint.downloadTaskProvider.get() as CancelHandler
                    apkDownloadWorker = entryPoint.createIdHelper()
                    injected = true
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        injectDependencies(context, intent)
        // goAsync lets onReceive return while the coroutine runs, and the finally block releases
        // the broadcast even if cancel throws.
        val pendingResult = goAsync()
        scope.launch {
            try {
                downloadStateHolder.cancel(intent)
            } finally {
                pendingResult.finish()
            }
        }
    }
}
