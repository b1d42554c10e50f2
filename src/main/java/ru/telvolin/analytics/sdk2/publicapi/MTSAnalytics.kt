/*
 * Creates and caches one analytics object per flowId, each holding an AnalyticsComponent built
 * from the context, config, launch id and whether this is the main process. Callers go through
 * getInstance, which validates the flowId as a UUID, finds or creates the instance, and returns
 * its API. Every instance in a process shares the same launchId.
 */
package ru.telvolin.analytics.sdk2.publicapi

import android.content.Context
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import ru.telvolin.analytics.sdk2.AnalyticsComponent
import ru.telvolin.analytics.sdk2.ProcessUtils
import ru.telvolin.analytics.sdk2.UuidValidator
import ru.telvolin.analytics.sdk2.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk2.publicapi.config.MtsAnalyticsConfig

/**
 * Точка входа приватный Api
 */
public class MTSAnalytics private constructor(
    context: Context,
    config: MtsAnalyticsConfig,
    launchId: String
) {

    private val isTrackerServicePermissionGranted: Boolean
    private val isMain: Boolean

    internal val di: AnalyticsComponent

    internal fun api(): MtsAnalyticsApi = di.api.value

    init {
        isMain = ProcessUtils.isMainProcess(context)
        // The permission check result is not used; the flag is always false
        ProcessUtils.isTrackerServicePermissionGranted(context)
        isTrackerServicePermissionGranted = false

        val currentProcessName = ProcessUtils.getProcessName(context)
        val packageName = context.packageName
        Log.d(
            "MA_ANALYTICS", "Init instance:$this, process:$currentProcessName," +
                " package:$packageName," +
                " isMain:$isMain," +
                " isGranted:$isTrackerServicePermissionGranted"
        )
        Log.d("MA_ANALYTICS", "Init launchId:$launchId, config:$config")
        di = AnalyticsComponent(context, config, launchId, isMain)
    }

    public companion object {

        /**
         * Chosen once per class load from 10^18 up to Long.MAX_VALUE, so its decimal string always
         * has 19 digits.
         */
        private val launchId =
            (1_000_000_000_000_000_000L..Long.MAX_VALUE).random().toString()

        private val lock = Any()
        private val instances = ConcurrentHashMap<String, MTSAnalytics>()

        @JvmStatic
        public fun getInstance(context: Context, config: MtsAnalyticsConfig): MtsAnalyticsApi {
            return getInstanceWithoutApi(context, config).api()
        }

        @JvmStatic
        internal fun getInstanceWithoutApi(
            context: Context,
            config: MtsAnalyticsConfig
        ): MTSAnalytics {
            // Throws IllegalArgumentException for a flowId that is not a valid UUID, before any
            // lookup.
            require(UuidValidator.isValid(config.flowId)) {
                "FlowId must be in UUID format, but was: ${config.flowId}"
            }

            val key = config.flowId
            var analytics: MTSAnalytics? = instances[key]

            // An instance already in the map is returned at once, so a later call with the same
            // flowId but a different config does not apply that config.
            if (analytics == null) {
                // Reading the map again under the lock keeps two threads from both constructing an
                // instance for the same key.
                synchronized(lock) {
                    analytics = instances[key]
                    if (analytics == null) {
                        analytics = MTSAnalytics(context, config, launchId)
                        instances[key] = analytics!!
                    }
                }

                instances[key]?.run {
                    analytics = this
                }

                // The config is applied only in the main process, by any thread whose first read
                // missed, even if another thread created the instance meanwhile.
                if (ProcessUtils.isMainProcess(context)) {
                    analytics!!.di.configHandler().applyConfig(config)
                }
            }
            return analytics!!
        }

    }

}
