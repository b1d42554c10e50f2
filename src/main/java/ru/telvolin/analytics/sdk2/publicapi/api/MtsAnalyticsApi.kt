/*
 * Declares the public operations on an analytics instance: event tracking, deep link resolution,
 * location, remote config, performance, install referrer results and web session query values.
 */
package ru.telvolin.analytics.sdk2.publicapi.api

import android.location.Location
import android.net.Uri
import gr.l_2
import rq.s_2
import ru.telvolin.analytics.sdk2.publicapi.api.apicontract.DeepLinkResult
import ru.telvolin.analytics.sdk2.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk2.publicapi.event.Event
import ru.telvolin.analytics.sdk2.publicapi.performance.MTPerformance
import ru.telvolin.analytics.sdk2.publicapi.remoteconfig.MARemoteConfig
import ur.g_2

/**
 * Публичный API
 */
public interface MtsAnalyticsApi {

    /**
     * Each value wraps InstallReferrerResult in a Kotlin Result, so failures arrive as values
     * instead of exceptions.
     */
    public val installReferrerFlow: g_2<Result<InstallReferrerResult>>

    public val performance: MTPerformance
    public val remoteConfig: MARemoteConfig

    public val sdkVersionName: String
    public val sdkVersionCode: Int

    public fun updateConfig(config: MtsAnalyticsConfig)

    public fun track(name: String, vararg params: s_2)
    public fun track(name: String)
    public fun track(name: String, fields: Map<String, Any?>)
    /**
     * Sends one named payload field; the payload defaults to an empty string.
     */
    public fun track(name: String, payloadFiledName: String, payload: Any? = "")
    public fun track(event: Event)

    /**
     * The suspend form returns the DeepLinkResult directly; the overload below takes a callback
     * instead.
     */
    public suspend fun resolveLink(link: Uri): DeepLinkResult
    public fun resolveLink(link: Uri, callback: l_2)

    public fun track(url: Uri, customFields: Map<String, Any?>? = null)

    public fun setLocation(lat: Double?, lon: Double?)
    public fun setLocation(location: Location)

    public fun getWebSessionQueryItemBlocking(queryParameterName: String): String?
    public suspend fun getWebSessionQueryItemAsync(queryParameterName: String): String?
}
