/*
 * Suspends until timestampSource reaches timestamp, checking again after each delay; it returns at
 * once if that time has already passed.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.delay

suspend fun delayWithInterval(timestamp: Long, delay: Long, timestampSource: TimestampSource) {
    var currentTimestamp = timestampSource.nowMillis()
    while (currentTimestamp < timestamp) {
        delay(delay)
        currentTimestamp = timestampSource.nowMillis()
    }
}
