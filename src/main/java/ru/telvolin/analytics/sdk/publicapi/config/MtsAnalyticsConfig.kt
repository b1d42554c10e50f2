/*
 * Holds the older analytics settings: flow id, log level, an optional logger delegate, crash and
 * network switches, two timeouts and an event storage limit. The timeouts are var, while every
 * other field is val. MTSAnalytics converts it with toV2 before use.
 */
package ru.telvolin.analytics.sdk.publicapi.config

import ru.telvolin.analytics.sdk.logger.LogLevel
import ru.telvolin.analytics.sdk.logger.LoggerDelegate
import ru.telvolin.analytics.sdk.truncateTail

@Deprecated("Use MtsAnalyticsConfig2")
data class MtsAnalyticsConfig(
    val flowId: String,
    val logLevel: LogLevel = LogLevel.OFF.INSTANCE,
    val loggerDelegate: LoggerDelegate? = null,
    val crashReportingEnabled: Boolean = false,
    val networkTrafficEnabled: Boolean = true,
    var activeTimeout: Int = 30 * 60,
    var backgroundTimeout: Int = 30 * 60,
    val eventStorageLimit: Int = 6000,
) {
    /**
     * Shortens flowId with truncateTail and prints only the log level's class name.
     */
    override fun toString(): String {
        return "MtsAnalyticsConfig(" +
                "flowId='${flowId.truncateTail()}', logLevel=${logLevel::class.java.simpleName}, loggerDelegate=$loggerDelegate, " +
                "crashReportingEnabled=$crashReportingEnabled, networkTrafficEnabled=$networkTrafficEnabled, " +
                "activeTimeout=$activeTimeout, backgroundTimeout=$backgroundTimeout, " +
                "eventStorageLimit=$eventStorageLimit" +
                ")"
    }
}
