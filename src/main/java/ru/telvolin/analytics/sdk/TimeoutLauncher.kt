/*
 * Launches a coroutine in this scope with the given start mode and returns its Job. The coroutine
 * runs action through launchPeriodic with a 5000 ms delay.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchWithTimeout(
    start: CoroutineStart,
    action: CloseSessionsJob
): Job {
    val delayBeforePushMs = 5000L
    return this.launch(start = start) {
        launchPeriodic(delayBeforePushMs) { action() }
    }
}
