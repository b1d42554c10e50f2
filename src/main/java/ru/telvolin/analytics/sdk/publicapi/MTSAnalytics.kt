/*
 * Keeps one MTSAnalytics per flow id in a process-wide map and gives callers its MtsAnalyticsApi,
 * which AnalyticsComponents builds from the context, the config, a launch id shared by the process
 * and the current process info. Every getInstance call also passes the given config to the api
 * through updateConfig, so the latest config is applied even when the instance already exists. An
 * old-style MtsAnalyticsConfig is first converted to MtsAnalyticsConfig2 by toV2.
 */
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
import ru.telvolin.analytics.sdk2.logger.LogLevel as LogLevel2
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

class MTSAnalytics private constructor(context: Context, config: MtsAnalyticsConfig2, launchId: String) {

    /**
     * The init block comes before di in the class body, and Kotlin runs initializers in that
     * order, so both log lines are written before AnalyticsComponents is built.
     */
    init {
        ProcessInfo.processName(context).let { processName ->
            Log.d(LOG_TAG, "Init instance:$this, process:$processName, package:${context.packageName}")
            Log.v(LOG_TAG, "Init launchId:$launchId, config:$config")
        }
    }

    /**
     * Built once per instance; api() reads analyticsApi from it on each call.
     */
    private val di = AnalyticsComponents(context, config, launchId, ProcessInfo.currentProcess(context))

    @Deprecated("Use MtsAnalyticsConfig2")
    private constructor(context: Context, config: MtsAnalyticsConfig, launchId: String)
            : this(context, config.toV2(), launchId)

    private fun api(): MtsAnalyticsApi = di.analyticsApi

    /**
     * Queries a content URI built from the app's package name with the shutdown path; any
     * exception is caught and only logged at verbose level.
     */
    private fun shutdownStartupProvider(context: Context) {
        runCatching {
            context.contentResolver.query(
                Uri.parse("content://${context.packageName}.provider.MTSAnalyticsStartupProvider/shutdown"),
                null, null, null, null
            )
        }.onFailure { Log.v(LOG_TAG, "Init shutdown CP error:$it") }
    }

    companion object {
        private const val LOG_TAG = "MTS_ANALYTICS"
        private val instances = ConcurrentHashMap<String, MTSAnalytics>()
        /**
         * Drawn once for the process from 1e18 up to Long.MAX_VALUE, so it always has 19 digits
         * and every instance gets the same value.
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
            // Two threads can both miss the lookup and each build an instance; putIfAbsent keeps
            // whichever was stored first, and the other thread drops its own object and uses the
            // stored one.
            val instance = instances[config.flowId] ?: MTSAnalytics(context, config, launchId)
                .let { newInstance -> instances.putIfAbsent(config.flowId, newInstance) ?: newInstance }
            val instanceApi = instance.api()
            instanceApi.updateConfig(config)
            return instanceApi
        }

        /**
         * OFF, ERROR, WARNING and DEBUG map by name; any other subtype falls through to VERBOSE.
         */
        @JvmStatic
        private fun LogLevel.toV2() = when (this) {
            is LogLevel.OFF -> LogLevel2.OFF
            is LogLevel.ERROR -> LogLevel2.ERROR
            is LogLevel.WARNING -> LogLevel2.WARNING
            is LogLevel.DEBUG -> LogLevel2.DEBUG
            else -> LogLevel2.VERBOSE
        }

        /**
         * flowId goes to the Builder constructor, and each other field is copied with its matching
         * setter.
         */
        @JvmStatic
        fun MtsAnalyticsConfig.toV2():
                MtsAnalyticsConfig2 =
            MtsAnalyticsConfig2.Builder(flowId = flowId)
                .setLogLevel(logLevel.toV2())
                .setLoggerDelegate(loggerDelegate)
                .setCrashReportingEnabled(crashReportingEnabled)
                .setNetworkTrafficEnabled(networkTrafficEnabled)
                .setActiveTimeout(activeTimeout)
                .setBackgroundTimeout(backgroundTimeout)
                .setEventStorageLimit(eventStorageLimit)
                .build()
    }
}
