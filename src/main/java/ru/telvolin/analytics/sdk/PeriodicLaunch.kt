package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * A period of zero or less runs the action once; otherwise it repeats until the scope is
 * cancelled.
 */
suspend fun CoroutineScope.launchPeriodic(periodMillis: Long, action: suspend () -> Unit) {
    // Если период не указан или невалиден, выполняем действие только один раз
    if (periodMillis <= 0) {
        action()
        return
    }
    while (isActive) {
        action()
        // The delay starts after the action finishes, so runs are spaced by period plus the
        // action's own duration.
        delay(periodMillis)
    }
}
