/*
 * Implements Tracker with every method doing nothing, so all calls made through it are accepted
 * and dropped; creating an instance only writes one verbose log line.
 */
package ru.telvolin.analytics.sdk

import android.location.Location
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2

internal class EmptyTracker : Tracker {
    /**
     * Because start does nothing, this tracker requires no order of calls, and tracking before
     * start is harmless.
     */
    override fun start() { /* no-op */ }

    override fun createTracker(command: TrackerCommand) { /* no-op */ }

    override fun track(event: Event) { /* no-op */ }

    override fun track(event: Event2) { /* no-op */ }

    override fun track(eventName: String) { }

    override fun track(eventName: String, key: String, value: Any?) { }

    override fun track(eventName: String, map: Map<String, Any>) { }

    override fun track(eventName: String, vararg pair: Pair<String, Any>) { }

    override fun setLocation(latitude: Double?, longitude: Double?) { }

    override fun setLocation(location: Location?) { }

    override fun sendAuthenticationEvent(ssoState: String, authState: String?) { }

    init {
        Logger.v("o2", "Tracker init, empty controller")
    }
}
