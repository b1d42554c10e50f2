package ru.telvolin.analytics.sdk

import android.location.Location

/**
 * Wraps a location together with the timestamp of its data.
 */
data class LocationWrapper(
    /** Original timestamp of the data */
    val timestamp: Long,
    /** Original native location */
    val origin: Location?,
    /** Latitude; may be null. */
    val latitude: Double?,
    /** Longitude; may be null. */
    val longitude: Double?,
)
