package ru.telvolin.analytics.sdk.publicapi

import android.content.Context
import android.net.Uri
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import kotlin.random.nextLong
import ru.telvolin.analytics.sdk.AnalyticsComponents
import ru.telvolin.analytics.sdk.ProcessInfo
import ru.telvolin.analytics.sdk.logger.LogLevel
import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

class MTSAnalytics private constructor(context: Context, config: MtsAnalyticsConfig2, launchId: String) {

    init {
        ProcessInfo.processName(context).let { processName ->
            Log.d(LOG_TAG, "Init instance:$this, process:$processName, package:${context.packageName}")
            Log.v(LOG_TAG, "Init launchId:$launchId, config:$config")
        }
    }

    /**
     * Built after the init block, so the log lines above come before any component setup.
     */
    private val di = AnalyticsComponents(context, config, launchId, ProcessInfo.currentProcess(context))

    @Deprecated("Use MtsAnalyticsConfig2")
    private constructor(context: Context, config: MtsAnalyticsConfig, launchId: String)
            : this(context, config.toV2(), launchId)

    /**
     * The session manager is cast unchecked; a mismatch fails here with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun api(): MtsAnalyticsApi = di.sessionManager.value as MtsAnalyticsApi

    /**
     * Query failures are only logged at verbose level, so a missing provider never breaks startup.
     */
    private fun shutdownStartupProvider(context: Context) {
        runCatching {
            context.contentResolver.query(
                Uri.parse("content://${context.packageName}.provider.r4/shutdown"),
                null, null, null, null
            )
        }.onFailure { Log.v(LOG_TAG, "Init shutdown CP error:$it") }
    }

    companion object {
        private const val LOG_TAG = "MTS_ANALYTICS"
        private val instances = ConcurrentHashMap<String, MTSAnalytics>()
        /**
         * One launch id per process, shared by every instance; the range keeps it at 19 digits,
         * from 1e18 up to Long.MAX_VALUE.
         */
        private val launchId = Random.nextLong(1e18.toLong()..Long.MAX_VALUE).toString()

        @JvmStatic
        @Deprecated("Use MtsAnalyticsConfig2")
        fun getInstance(context: Context, config: MtsAnalyticsConfig): MtsAnalyticsApi =
            getInstance(context, config.toV2())

        /**
         * Returns the api of the single instance kept for the config's flow id
         */
        @JvmStatic
        fun getInstance(context: Context, config: MtsAnalyticsConfig2): MtsAnalyticsApi {
            // Check then putIfAbsent: two threads may both build an instance, but only the first
            // stored one is returned, so a flow id maps to one instance.
            val instance = instances[config.flowId] ?: MTSAnalytics(context, config, launchId)
                .let { newInstance -> instances.putIfAbsent(config.flowId, newInstance) ?: newInstance }
            // The config is reapplied on every call, so a later getInstance with the same flow id
            // replaces the earlier settings.
            val instanceApi = instance.api()
            instanceApi.updateConfig(config)
            return instanceApi
        }

        @JvmStatic
        private fun LogLevel.toV2() = when (this) {
            LogLevel.OFF -> LogLevel2.OFF
            LogLevel.ERROR -> LogLevel2.ERROR
            LogLevel.WARNING -> LogLevel2.WARNING
            LogLevel.DEBUG -> LogLevel2.DEBUG
            LogLevel.VERBOSE -> LogLevel2.VERBOSE
        }

        /**
         * Copies every field of the old config, so both config types behave the same after
         * conversion.
         */
        @JvmStatic
        fun MtsAnalyticsConfig.toV2():
                MtsAnalyticsConfig2 =
            MtsAnalyticsConfig2.Builder(flowId = flowId)
                .setLogLevel_2(logLevel.toV2())
                .setLoggerDelegate_2(loggerDelegate)
                .setCrashReportingEnabled_2(crashReportingEnabled)
                .setNetworkTrafficEnabled_2(networkTrafficEnabled)
                .setActiveTimeout_2(activeTimeout)
                .setBackgroundTimeout_2(backgroundTimeout)
                .setEventStorageLimit_2(eventStorageLimit)
                .build()
    }
}
