/*
 * Builds an immutable analytics configuration that can only be created through its nested Builder,
 * because the constructor is private. The Builder starts with defaults, and its chainable setters
 * overwrite public mutable properties. build() passes the Builder to the constructor, which reads
 * each property once into a read-only val. Changes made to the Builder after build() therefore do
 * not reach configs that already exist. toString reports every setting, but passes flowId through
 * normalize and shows the install-referrer listener only as whether one is present.
 */
package ru.telvolin.analytics.sdk2.publicapi.config

import callback.BooleanCallback
import ru.telvolin.analytics.sdk2.normalize
import ru.telvolin.analytics.sdk2.logger.LogLevel
import ru.telvolin.analytics.sdk2.logger.LoggerDelegate

/**
 * Method [toString] not return all property
 */
public class MtsAnalyticsConfig private constructor(
    builder: Builder,
) {
    /**
     * flowId comes from the Builder's constructor argument, so it is the only value a caller must
     * supply; everything else falls back to the Builder defaults.
     */
    public val flowId: String = builder.flowId
    public val logLevel: LogLevel = builder.logLevel
    /**
     * Stays null unless a delegate was set, so readers must handle its absence.
     */
    public val loggerDelegate: LoggerDelegate? = builder.loggerDelegate
    public val networkTrafficEnabled: Boolean = builder.networkTrafficEnabled
    public val crashReportingEnabled: Boolean = builder.crashReportingEnabled
    public val collectAppStartMetricsEnabled: Boolean = builder.collectAppStartMetricsEnabled
    public val collectUIMetricsEnabled: Boolean = builder.collectUIMetricsEnabled

    /**
     * Maximum active session time
     */
    public val activeTimeout: Int = builder.activeTimeout

    /**
     * Maximum background time
     */
    public val backgroundTimeout: Int = builder.backgroundTimeout

    /**
     * Maximum number of events, which can be stored in Event Storage
     */
    public val eventStorageLimit: Int = builder.eventStorageLimit

    /**
     * Register InstallReferrer listener
     */
    public val installReferrerListener: BooleanCallback? = builder.installReferrerListener

    /**
     * Enables ANR monitoring
     */
    public val isAnrMonitoringEnabled: Boolean = builder.isAnrMonitoring

    /**
     * Timeout of monitoring ANR
     */
    public val anrMonitoringTimeout: Int = builder.anrMonitoringTimeout

    /**
     * The listener object itself is never printed, only whether it is null, and flowId is printed
     * through normalize rather than as stored.
     */
    override fun toString(): String {
        return with(this) {
            "MtsAnalyticsConfig(" +
                    "flowId='${flowId.normalize()}', " +
                    "logLevel=$logLevel, " +
                    "loggerDelegate=$loggerDelegate, " +
                    "networkTrafficEnabled=$networkTrafficEnabled, "+
                    "crashReportingEnabled=$crashReportingEnabled, " +
                    "collectAppStartMetricsEnabled=$collectAppStartMetricsEnabled, " +
                    "collectUIMetricsEnabled=$collectUIMetricsEnabled, " +
                    "activeTimeout=$activeTimeout, " +
                    "backgroundTimeout=$backgroundTimeout, " +
                    "eventStorageLimit=$eventStorageLimit, " +
                    "hasInstallReferrerListener=${installReferrerListener != null}, " +
                    "isAnrMonitoringEnabled=${isAnrMonitoringEnabled}, " +
                    "anrMonitoringTimeout=${anrMonitoringTimeout}" +
                    ")"
        }
    }


    /**
     * Every property is a public var, so callers can assign it directly or use the setters; both
     * routes end up in the same fields that build() reads.
     */
    public class Builder(public val flowId: String) {
        /**
         * Logging starts OFF and the crash, app-start, UI and ANR features start disabled, so a
         * Builder(flowId).build() with no setter calls enables none of them.
         */
        public var logLevel: LogLevel = LogLevel.OFF
        public var crashReportingEnabled: Boolean = false
        public var collectAppStartMetricsEnabled: Boolean = false
        public var collectUIMetricsEnabled: Boolean = false
        /**
         * Null by default, so no install-referrer callback is registered unless
         * subscribeForInstallReferrer or a direct assignment supplies one.
         */
        public var installReferrerListener: BooleanCallback? = null
        public var loggerDelegate: LoggerDelegate? = null
        /**
         * Copied into the config's isAnrMonitoringEnabled, so the name differs between Builder and
         * config.
         */
        public var isAnrMonitoring: Boolean = false
        /**
         * Type is inferred as Boolean, and unlike the other feature flags it defaults to true, so
         * network traffic stays on unless it is explicitly disabled.
         */
        public var networkTrafficEnabled = true

        /**
         * Maximum active session time
         */
        public var activeTimeout: Int = 1800

        /**
         * Maximum background time
         */
        public var backgroundTimeout: Int = 1800

        /**
         * Maximum number of events, which can be stored in Event Storage
         */
        public var eventStorageLimit: Int = 6000

        /**
         * Timeout of monitoring ANR
         */
        public var anrMonitoringTimeout: Int = 5

        /**
         * Sets [LogLevel]
         */
        public fun setLogLevel(logLevel: LogLevel): Builder {
            this.logLevel = logLevel
            return this
        }

        /**
         * Sets [LoggerDelegate]
         */
        public fun setLoggerDelegate(loggerDelegate: LoggerDelegate?): Builder {
            // Takes a nullable value, so passing null clears a delegate that was set earlier.
            this.loggerDelegate = loggerDelegate
            return this
        }

        public fun setAnrMonitoringEnabled(isAnrMonitoring: Boolean): Builder {
            this.isAnrMonitoring = isAnrMonitoring
            return this
        }

        public fun setNetworkTrafficEnabled(networkTrafficEnabled: Boolean): Builder {
            this.networkTrafficEnabled = networkTrafficEnabled
            return this
        }

        public fun setCrashReportingEnabled(crashReportingEnabled: Boolean): Builder {
            this.crashReportingEnabled = crashReportingEnabled
            return this
        }

        public fun setCollectAppStartMetricsEnabled(collectAppStartMetricsEnabled: Boolean): Builder {
            this.collectAppStartMetricsEnabled = collectAppStartMetricsEnabled
            return this
        }

        public fun setCollectUIMetricsEnabled(collectUIMetricsEnabled: Boolean): Builder {
            this.collectUIMetricsEnabled = collectUIMetricsEnabled
            return this
        }

        /**
         * Register InstallReferrer listener
         */
        public fun subscribeForInstallReferrer(installReferrerListener: BooleanCallback): Builder {
            // Replaces any earlier listener, because only one callback is stored; this setter
            // accepts only non-null values.
            this.installReferrerListener = installReferrerListener
            return this
        }

        /**
         * Set [activeTimeout]
         */
        public fun setActiveTimeout(activeTimeout: Int): Builder {
            // Stored without any range check, so zero or negative values reach the config
            // unchanged; the same holds for the other three Int setters.
            this.activeTimeout = activeTimeout
            return this
        }

        /**
         * Set [backgroundTimeout]
         */
        public fun setBackgroundTimeout(backgroundTimeout: Int): Builder {
            this.backgroundTimeout = backgroundTimeout
            return this
        }

        /**
         * Set [eventStorageLimit]
         */
        public fun setEventStorageLimit(eventStorageLimit: Int): Builder {
            this.eventStorageLimit = eventStorageLimit
            return this
        }

        /**
         * Set [anrMonitoringTimeout]
         */
        public fun setAnrMonitoringTimeout(anrMonitoringTimeout: Int): Builder {
            this.anrMonitoringTimeout = anrMonitoringTimeout
            return this
        }

        /**
         * Creates [MtsAnalyticsConfig] from Builder instance
         */
        public fun build(): MtsAnalyticsConfig {
            // Each call creates a new config from the Builder's current values, so one Builder can
            // produce several configs, each taken at a different point.
            return MtsAnalyticsConfig(this)
        }
    }
}
