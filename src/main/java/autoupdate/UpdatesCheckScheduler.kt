/*
 * Enqueues the periodic update check as unique work under NAME, choosing whether an existing
 * schedule survives.
 */
package autoupdate

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import market.ruplay.store.platform.workers.UpdatesCheckWorker
import options.UpdateCheckInterval
import java.util.concurrent.TimeUnit

/**
 * Schedules UpdatesCheckWorker as the app's one periodic work (the name dispatch/SwitchLambda kind 0 enqueues
 * it under): [initial] (the default interval just stored) keeps a schedule already there, a saved interval
 * updates it.
 */
class UpdatesCheckScheduler(private val context: Context) {
    fun schedule(interval: UpdateCheckInterval, initial: Boolean) {
        // The period is the interval's millis; WorkManager raises any period under 15 minutes to
        // that minimum.
        val request = PeriodicWorkRequestBuilder<UpdatesCheckWorker>(interval.millis, TimeUnit.MILLISECONDS).build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(NAME,
            if (initial) ExistingPeriodicWorkPolicy.KEEP else ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    companion object {
        /**
         * The unique-work key; a different name would schedule a second periodic check next to the
         * old one.
         */
        const val NAME = "ru.ruplaymarket.client.platform.workers.UpdatesCheckWorker10"
    }
}
