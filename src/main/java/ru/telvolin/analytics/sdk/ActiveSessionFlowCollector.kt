/*
 * Feeds each session emitted by the session DAO's active-session flow into the crash collector's
 * uncaught-exceptions source.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.catch
import ru.telvolin.analytics.sdk.logger.Logger

class ActiveSessionFlowCollector constructor(private val crashCollector: CrashCollectorImpl) {

    suspend fun collect() {
        crashCollector.sessionDao.activeSessionFlow()
            .catch {
                Logger.v("CRASHES", "Crashes get session error", it)
            }
            .collect {
                crashCollector.uncaughtExceptionsSource.handleSession(it)
            }
    }
}
