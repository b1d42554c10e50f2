/*
 * Builds a new Session for the owning controller. It reads the last stored session in parallel
 * while the other fields come from the owner's config, clock and foreground flag. It then deletes
 * every stored session and returns the new one.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.telvolin.analytics.sdk.logger.Logger

internal class CreateSessionContinuation(private val owner: SessionControllerImpl) {

    suspend fun CoroutineScope.invoke(): Session {
        Logger.d("SESSION", "Session create new")
        val newestSession = async { owner.sessionRepository.getLastSession() }

        val newSessionId = owner.generateRandomId()
        val newSessionIndex = owner.sessionConfig.sessionIndex
        // With no stored session the count starts at 1, and a stored count of 4 gives 5; the await
        // here also makes the read finish before the delete below.
        val newSessionCount = newestSession.await()?.sessionCount?.plus(1) ?: 1L
        val newIsForeground = owner.isForeground.get()
        val newSessionActiveTimeout = owner.sessionConfig.sessionActiveTimeout
        val newStartTimestamp = owner.elapsedTimeSource.currentTime()
        val newBackgroundTimeout = owner.sessionConfig.backgroundTimeout

        val newSession = Session(newSessionId, newSessionIndex, newIsForeground,
            newSessionCount, true, newSessionActiveTimeout, newStartTimestamp,
            newBackgroundTimeout)

        owner.sessionRepository.deleteAllSessions()

        return newSession
    }
}
