package startup

import flow.firstValue
import logging.AppLogger
import market.ruplay.store.startup.initializers.WorkersInitializer
import config.DefaultUpdatesInterval

class WorkersInitCoroutine(
    private val initializer: WorkersInitializer,
) {
    suspend fun run() {
        val settings = initializer.settings
        // When the stored flag reads false, schedule with the saved interval; otherwise store the
        // default interval and schedule with it.
        if (!settings.updatesCheckInterval.storage.read()) {
            AppLogger.log()
            val worker = initializer.scheduleUpdatesCheckWorker
            val intervalFlow = initializer.settings.updatesCheckInterval.flow
            worker.schedule(
                firstValue(intervalFlow),
                false
            )
        } else {
            AppLogger.log()
            initializer.settings.updatesCheckInterval.writeEncoded(DefaultUpdatesInterval)
            val worker = initializer.scheduleUpdatesCheckWorker
            // Second argument is true only on the default-interval path.
            worker.schedule(
                DefaultUpdatesInterval,
                true
            )
        }
    }
}
