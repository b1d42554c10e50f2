/*
 * Closes every stored session that the controller reports as expired, after logging how many
 * sessions are stored; sessions not yet expired are left open.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

internal class CloseSessionsJob(
    private val controller: SessionControllerImpl
)  {
    suspend operator fun invoke() {
        val activeSessions = controller.getStoredSessions()
        Logger.v("SESSION", "Session active count:${activeSessions.size}, ${activeSessions}")
        activeSessions.forEach { sessionId ->
            if (controller.isSessionExpired(sessionId)) {
                controller.closeSession(sessionId)
            }
        }
    }
}
