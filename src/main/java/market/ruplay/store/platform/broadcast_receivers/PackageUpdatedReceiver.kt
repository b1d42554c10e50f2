/*
 * Reports uninstalls to analytics. On a package broadcast the receiver injects a
 * MetricaEventSender once under a double-checked lock. It then sends AppUninstalled for the
 * package named in the intent data, unless the change is a replacement.
 */
package market.ruplay.store.platform.broadcast_receivers

import app.analytics.events.AppUninstalled
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import app.di.providers.AppComponent2
import metrica.MetricaEventSender

class PackageUpdatedReceiver : BroadcastReceiver() {

    @JvmField
    val lock = Any()

    @Volatile
    @JvmField
    var injected = false

    lateinit var sendMetricaEvent: MetricaEventSender

    fun injectDependencies(context: Context, intent: Intent?) {
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    val entryPoint = BroadcastReceiverComponentManager.generatedComponent(context) as AppComponent2
                    sendMetricaEvent = entryPoint.permissionProvider.get() as MetricaEventSender
                    injected = true
                }
            }
        }
    }

    /**
     * Runs synchronously, without goAsync.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        injectDependencies(context, intent)
        // If EXTRA_REPLACING is true, the flag is false and nothing is sent. If it is false or
        // absent (getBoolean defaults to false), the flag is true and the event is sent. A null
        // intent or missing extras give null, so nothing is sent.
        val replaceFlag = intent?.extras?.getBoolean(Intent.EXTRA_REPLACING)?.not()

        if (replaceFlag == true) {
            // For example, "package:com.example.app" becomes "com.example.app".
            val packageName = intent?.dataString?.replace("package:", "")

            packageName?.also {
                sendMetricaEvent(AppUninstalled(it))
            }
        }
    }
}
