/*
 * Implements WebSessionProvider as a no-op: query lookups return an empty string,
 * getActiveSessionForEvent returns a new default Session on each call, and closing, config updates
 * and clearing do nothing. Both flows wrap MutableSharedFlow instances that nothing else holds, so
 * nothing is ever emitted and collectors just suspend.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.analytics.sdk.logger.Logger

internal class EmptySessionController : WebSessionProvider {

    override fun getStateFlow(): SharedFlow<String> = primaryFlow
    override fun getEventFlow(): SharedFlow<String> = secondaryFlow

    init {
        Logger.v("n2", "Session init, empty controller")
    }

    private val primaryFlow = MutableSharedFlow<String>().asSharedFlow()
    private val secondaryFlow = MutableSharedFlow<String>().asSharedFlow()

    override suspend fun getWebSessionQueryItemAsync(key: String): String {
        return ""
    }

    override fun getWebSessionQueryItemBlocking(url: String): String {
        return ""
    }

    override suspend fun getActiveSessionForEvent(resetEventIndex: Boolean): Session {
        return Session()
    }

    override suspend fun closeAllActiveSessions() {
        return
    }

    override suspend fun updateSessionConfig(query: SessionConfiguration?) {
        return
    }

    override fun clearSession() {
        return
    }
}
