package ru.telvolin.analytics.sdk.publicapi.api

import android.location.Location
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2

interface MtsAnalyticsApi {

    /**
     * Called by getInstance on each request, so it must handle being given an equal config again.
     */
    fun updateConfig(config: MtsAnalyticsConfig2)
    @Deprecated("Use MtsAnalyticsConfig2")
    fun updateConfig(config: MtsAnalyticsConfig)
    /**
     * Call to track event with arbitrary String name
     *
     * @param name Event name
     */
    fun track(name: String)

    /**
     * Call to track event with arbitrary String name
     *
     * @param name Event name
     * @param value Event value
     * @param extra Event extra value. If not specified, empty string would be used
     */
    fun track(name: String, value: String, extra: Any = "")

    /**
     * Call to track event object
     *
     * @param event Event object
     */
    @Deprecated("Use Event2")
    fun track(event: Event)
    /**
     * Preferred over the deprecated Event overload.
     */
    fun track(event: Event2)

    /**
     * Call to track event with arbitrary String name and arbitrary params
     *
     * @param name Event name
     * @param params arbitrary trackable params
     */
    fun track(name: String, vararg params: Pair<String, Any>)

    /**
     * Call to track event with arbitrary String name and Map of arbitrary params
     *
     * @param name Event name
     * @param params Map with arbitrary trackable params
     */
    fun track(name: String, params: Map<String, Any>)

    /**
     * Call to inform SDK of the authorized session
     *
     * @param userId user id
     * @param token optional token
     */
    fun sendAuthenticationEvent(userId: String, token: String? = null)

    /**
     * Call if you want to track user location
     *
     * @param latitude latitude
     * @param longitude longitude
     */
    fun setLocation(latitude: Double?, longitude: Double?)

    /**
     * Takes coordinates from the Location object instead of separate nullable values.
     */
    fun setLocation(location: Location)

    /**
     * Return web session query item
     */
    suspend fun getWebSessionQueryItemAsync(name: String): String?
    fun getWebSessionQueryItemBlocking(name: String): String?
}
