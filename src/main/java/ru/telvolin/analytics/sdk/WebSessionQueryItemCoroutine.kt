/*
 * Builds an "_ma=<sessionId>.<nowMillis>" query item from getOrCreateActiveSessionDefault's
 * session and the controller's current time.
 */
package ru.telvolin.analytics.sdk

internal class WebSessionQueryItemCoroutine(
    private val sessionController: SessionControllerImpl,
) {
    suspend operator fun invoke(): String {
        val session = sessionController.getOrCreateActiveSessionDefault()
        return "_ma=${session.sessionId}.${sessionController.getSystemCurrentTimeSource().nowMillis()}"
    }
}
