/*
 * Schedules the updates-check worker at startup through WorkersInitializer's settings and
 * scheduler; in the default branch the interval is written to settings before the worker is
 * scheduled.
 */
package startup

import kotlinx.coroutines.flow.first
import timber.log.Timber
import market.ruplay.store.startup.initializers.WorkersInitializer
import options.UpdateCheckInterval.Companion.Default as DefaultUpdatesInterval

class WorkersInitCoroutine(
    private val initializer: WorkersInitializer,
) {
    suspend fun run() {
        val settings = initializer.settings
        // When an interval is stored, schedule with the saved interval; otherwise store the
        // default interval and schedule with it.
        if (!settings.updatesCheckInterval.storage.isAbsent()) {
            Timber.d("Updates check: saved interval")
            val worker = initializer.scheduleUpdatesCheckWorker
            val intervalFlow = initializer.settings.updatesCheckInterval.flow
            // first() reads only the currently stored interval, suspending until the flow emits
            // one; this branch passes false as the second argument, while the default branch
            // passes true.
            worker.schedule(
                intervalFlow.first(),
                false
            )
        } else {
            Timber.d("Updates check: default interval")
            // Writing the default first keeps the stored setting and the scheduled interval the
            // same.
            initializer.settings.updatesCheckInterval.writeEncoded(DefaultUpdatesInterval)
            val worker = initializer.scheduleUpdatesCheckWorker
            worker.schedule(
                DefaultUpdatesInterval,
                true
            )
        }
    }
}
