/*
 * Wraps an analytics SDK client in a singleton that sends named events and error events. setup
 * builds the client on an IO coroutine, then fills the device, client and session identifiers and
 * calls onFinish. Until the client is assigned, both report methods only log, because the track
 * calls use a null-safe receiver. Each named event gets fixed project, device, session and hit
 * fields merged over its own params.
 */
package ru.melrivio.analytics

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.melrivio.BuildConfig
import ru.melrivio.domain.BazarAds
import ru.melrivio.domain.interactor.id.GetSafeAdvertisingId
import ru.melrivio.domain.logging.Logger
import ru.telvolin.analytics.sdk2.logger.LogLevel as LogLevel2
import ru.telvolin.analytics.sdk.publicapi.Helpers
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2
import ru.telvolin.analytics.sdk.publicapi.event2.Event2

object Analytics {

    /**
     * These identifiers stay empty strings until setup's coroutine assigns them, so any event sent
     * before then carries empty IDs.
     */
    private var sessionId = ""
    private var mClientId = ""
    private var deviceId = ""
    private var advertisingId = ""

    fun reportEvent(event: AnalyticEvent) {
        Logger.d("Reporting event: $event")
        // When analyticsApi is null, the safe call skips track, so createParams is not evaluated
        // either.
        analyticsApi?.track(
            event.name,
            createParams(event.params)
        )
    }

    fun reportErrorEvent(
        throwable: Throwable,
        errorContext: String? = null,
        errorDetails: String? = null
    ) {
        Logger.d("Reporting error event: ${throwable.stackTraceToString()}, $errorContext, $errorDetails")
        // A null message becomes the text "null" here, and so do the errorContext and errorDetails
        // values below.
        val message = throwable.message.toString()
        val params = mapOf(
            "name" to "sdk-get-unexpected_error",
            "EventCategory" to TOUCH_POINT,
            "EventAction" to "get",
            "EventLabel" to "unexpected_error",
            "error_context" to errorContext.toString(),
            "error_details" to errorDetails.toString(),
            SDK_VERSION_KEY to SDK_VERSION
        )

        analyticsApi?.track(
            Event2.ErrorEvent(
                errMsg = message,
                throwable = throwable,
                customDimensions = params
            )
        )
    }

    fun createResult(error: String?): String {
        // For example, createResult("timeout") gives "error:timeout" and createResult(null) gives
        // "success".
        return if (error != null) "error:$error" else "success"
    }

    // Initializes the analytics SDK and collects identifiers before calling onFinish.
    fun setup(context: Context, onFinish: () -> Unit) {
        // Each call starts a new scope not tied to any lifecycle, so calling setup again reassigns
        // every field and creates a new session ID.
        CoroutineScope(Dispatchers.IO).launch {
            val config = MtsAnalyticsConfig2.Builder(TOKEN)
                .setLogLevel(if (BuildConfig.DEBUG) LogLevel2.DEBUG else LogLevel2.OFF)
                .setCrashReportingEnabled(false)
                .setNetworkTrafficEnabled(true)
                .build()

            analyticsApi = MTSAnalytics.getInstance(context, config)
            advertisingId = BazarAds.graph.getProperty(GetSafeAdvertisingId::class).exec()
            deviceId = Helpers.getDeviceId(context).orEmpty()
            mClientId = Helpers.createMClientId()
            sessionId = Helpers.getIdWithTimestamp(mClientId, System.currentTimeMillis())

            // onFinish runs on the IO dispatcher thread, not on the caller's thread.
            onFinish()
        }
    }

    private fun createParams(params: Map<String, String>): Map<String, String> {
        val timeStamp = System.currentTimeMillis()

        val newParams = mapOf(
            "ProjectName" to PROJECT_NAME,
            "TouchPoint" to TOUCH_POINT,
            "ProductName" to BazarAds.graph.getProperty(Context::class).packageName,
            "GRClientID" to advertisingId,
            "mclientID" to mClientId,
            "DeviceID" to deviceId,
            "SessionID" to sessionId,
            "HitID" to Helpers.getIdWithTimestamp(mClientId, timeStamp),
            "TimeStamp" to timeStamp.toString(),
            SDK_VERSION_KEY to SDK_VERSION
        )

        // Map plus keeps the right-hand value on a key clash, so these fixed fields override
        // caller params such as a caller's own "TimeStamp".
        return params + newParams
    }

    private const val TOKEN = "YOUR_ANALYTICS_APP_ID"
    private const val SDK_VERSION = "3.1.0"
    private const val TOUCH_POINT = "sdk"
    private const val SDK_VERSION_KEY = "ext_sdk_version"
    private const val PROJECT_NAME = "ad_sdk"
    /**
     * The client stays null until setup assigns it, which makes both report methods skip tracking.
     */
    private var analyticsApi: MtsAnalyticsApi? = null
}
