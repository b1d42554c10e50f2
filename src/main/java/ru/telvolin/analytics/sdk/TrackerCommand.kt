package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.events.contract.Parameters
import ru.telvolin.analytics.sdk.logger.LoggerDelegate
import ru.telvolin.analytics.sdk2.logger.LogLevel as LogLevel2

/** Tracker settings taken from the public config: logger level and delegate, crash reporting and its file batch; the SDK's stack trace limit. */
data class TrackerCommand(
    val level: LogLevel2 = LogLevel2.OFF,
    val delegate: LoggerDelegate? = null,
    val crashesEnabled: Boolean = false,
    val filesBatchSize: Int = 20,
    val stackTraceLimit: Int = Parameters.DEFAULT_STACKTRACE_LENGTH
)
