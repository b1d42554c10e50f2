/*
 * The release variant of the analytics API, adding only a log line to the base behaviour. All
 * constructor arguments pass straight to BaseMtsAnalyticsApi.
 */
package ru.telvolin.analytics.sdk

import android.util.Log
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

internal class ReleaseAnalyticsApi(
    analyticsConfig: MtsAnalyticsConfig2,
    trackerController: Tracker,
    sessionController: WebSessionProvider,
    emitterEventController: EventDataSource,
    dispatchers: DispatcherHolder,
) : BaseMtsAnalyticsApi(
    analyticsConfig,
    trackerController,
    sessionController,
    emitterEventController,
    dispatchers,
) {

    /**
     * The base init runs first, so by this log the config coroutine is launched and start() has
     * been called.
     */
    init {
        Log.v("MTS_ANALYTICS", "Init release api")
    }

}
