/*
 * Holds analytics settings that can only be made through the nested Builder. The Builder takes the
 * flow id and exposes each setting with a private setter, so the set methods are the only way to
 * change it. Each set method returns the same builder for chaining. build() passes the builder to
 * the private constructor, and each val reads its value once at that point, so setters called
 * after build() don't change a config that has already been built.
 */
package ru.telvolin.analytics.sdk.publicapi.config

import ru.telvolin.analytics.sdk2.logger.LogLevel as LogLevel2
import ru.telvolin.analytics.sdk.logger.LoggerDelegate
import ru.telvolin.analytics.sdk.truncateTail

class MtsAnalyticsConfig2 private constructor(builder: Builder) {
    val flowId: String = builder.flowId
    val logLevel = builder.logLevel
    val loggerDelegate = builder.loggerDelegate
    val crashReportingEnabled = builder.crashReportingEnabled
    val networkTrafficEnabled = builder.networkTrafficEnabled
    val activeTimeout = builder.activeTimeout
    val backgroundTimeout = builder.backgroundTimeout
    val eventStorageLimit = builder.eventStorageLimit

    /**
     * The defaults match MtsAnalyticsConfig: logging OFF, no delegate, crash reporting off,
     * network traffic on, 1800 for both timeouts (30 * 60), and 6000 for the storage limit.
     */
    class Builder(val flowId: String) {
        var logLevel: LogLevel2 = LogLevel2.OFF
            private set
        var loggerDelegate: LoggerDelegate? = null
            private set
        var crashReportingEnabled: Boolean = false
            private set
        var networkTrafficEnabled: Boolean = true
            private set
        var activeTimeout: Int = 30 * 60
            private set
        var backgroundTimeout: Int = 30 * 60
            private set
        var eventStorageLimit: Int = 6000
            private set

        /**
         * apply returns this, so calls chain, for example
         * Builder(id).setLogLevel(level).setEventStorageLimit(100).build().
         */
        fun setLogLevel(value: LogLevel2): Builder = this.apply { this.logLevel = value }
        fun setLoggerDelegate(value: LoggerDelegate?): Builder =
            this.apply { this.loggerDelegate = value }
        fun setCrashReportingEnabled(value: Boolean): Builder =
            this.apply { this.crashReportingEnabled = value }
        fun setNetworkTrafficEnabled(value: Boolean): Builder =
            this.apply { this.networkTrafficEnabled = value }
        fun setActiveTimeout(value: Int): Builder =
            this.apply { this.activeTimeout = value }
        fun setBackgroundTimeout(value: Int): Builder =
            this.apply { this.backgroundTimeout = value }
        fun setEventStorageLimit(value: Int): Builder =
            this.apply { this.eventStorageLimit = value }

        fun build(): MtsAnalyticsConfig2 = MtsAnalyticsConfig2(this)
    }

    /**
     * Uses the same text as MtsAnalyticsConfig.toString, so log lines look the same for both
     * types; flowId is shortened by truncateTail.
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
