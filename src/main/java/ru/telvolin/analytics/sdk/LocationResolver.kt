/*
 * Declares a suspending lookup, so callers must run it inside a coroutine.
 */
package ru.telvolin.analytics.sdk

/** Turns a location into locality and country code for the event's auto data; null when it can't. */
interface LocationResolver {
    suspend fun reverseGeocode(location: LocationWrapper): AddressWrapper?
}
