/*
 * Implements the public analytics API by forwarding each call to one of three collaborators.
 * Tracking, location and authentication events go to Tracker, and web session lookups go to
 * WebSessionProvider. Configuration is split across the session provider, the tracker and
 * EventDataSource. Construction applies the initial config and then starts tracking. The config
 * work runs on a launched coroutine that is not awaited, so start() is called without waiting for
 * it.
 */
package ru.telvolin.analytics.sdk

import android.location.Location
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2

internal open class BaseMtsAnalyticsApi(
    analyticsConfig: MtsAnalyticsConfig2,
    private val trackerController: Tracker,
    private val sessionController: WebSessionProvider,
    private val emitterEventController: EventDataSource,
    private val dispatchers: DispatcherHolder
) : MtsAnalyticsApi {

    /**
     * The config update is launched before start() is called, and the coroutine's steps are not
     * awaited.
     */
    init {
        Log.v("MTS_ANALYTICS", "Init analytics api")
        updateConfig(analyticsConfig)
        startTracking()
    }

    fun startTracking() {
        trackerController.start()
    }

    override fun track(event: Event) {
        trackerController.track(event)
    }

    override fun track(eventName: String) {
        trackerController.track(eventName)
    }

    override fun track(eventName: String, vararg pair: Pair<String, Any>) {
        trackerController.track(eventName, *pair)
    }

    override fun track(eventName: String, map: Map<String, Any>) {
        trackerController.track(eventName, map)
    }

    override fun track(eventName: String, key: String, value: Any) {
        trackerController.track(eventName, key, value)
    }

    override fun track(event: Event2) {
        trackerController.track(event)
    }

    override suspend fun getWebSessionQueryItemAsync(url: String): String? {
        return sessionController.getWebSessionQueryItemAsync(url)
    }

    override fun getWebSessionQueryItemBlocking(url: String): String? {
        return sessionController.getWebSessionQueryItemBlocking(url)
    }

    override fun setLocation(latitude: Double?, longitude: Double?) {
        trackerController.setLocation(latitude, longitude)
    }

    override fun setLocation(location: Location) {
        trackerController.setLocation(location)
    }

    override fun sendAuthenticationEvent(ssoState: String, authSystem: String?) {
        trackerController.sendAuthenticationEvent(ssoState, authSystem)
    }

    @Deprecated(message = "Use updateConfig with new config")
    override fun updateConfig(config: MtsAnalyticsConfig) {
        // Converts the old config type with the toV2 extension from the MTSAnalytics scope, then
        // takes the same path as the new config.
        updateConfig(with(MTSAnalytics) { config.toV2() })
    }

    override fun updateConfig(config: MtsAnalyticsConfig2) {
        // Each call builds a fresh scope with a SupervisorJob on the holder's dispatcher. Nothing
        // keeps or cancels this scope, and two quick calls give two independent coroutines whose
        // relative order is not fixed.
        CoroutineScope(SupervisorJob() + dispatchers.getDispatcher()).launch {
            // Inside the coroutine the steps run in sequence: session timeouts first, then tracker
            // creation, then network settings, storage limit and finally the parameter map.
            sessionController.updateSessionConfig(SessionConfiguration(config.activeTimeout, config.backgroundTimeout, 0, 8))
            trackerController.createTracker(TrackerCommand(config.logLevel, config.loggerDelegate, config.crashReportingEnabled))
            emitterEventController.updateNetworkConfig(SdkConfig(flowId = config.flowId, networkTrafficEnabled = config.networkTrafficEnabled))
            emitterEventController.updateConfig(EmitterConfigurationEntity(eventStorageLimit = config.eventStorageLimit))
            // Collects five config values under fixed string keys for updateParams; flowId,
            // logLevel and loggerDelegate are sent through the earlier calls only.
            val configMap = HashMap<String, Any>()
            with (configMap) {
                put("crashReportingEnabled", config.crashReportingEnabled)
                put("networkTrafficEnabled", config.networkTrafficEnabled)
                put("eventStorageLimit", config.eventStorageLimit)
                put("activeTimeout", config.activeTimeout)
                put("backgroundTimeout", config.backgroundTimeout)
            }
            emitterEventController.updateParams(configMap)
        }
    }
}
