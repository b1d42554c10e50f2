package ru.telvolin.analytics.sdk;

import android.location.Location;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Source of automatically collected data; fetch methods suspend and report through the given
 * continuation.
 */
public interface AutoDataSource {
    /**
     * Returns the event with the collected device, app and location data in its meta.
     */
    Object fillEvent(InternalEvent event, Continuation<? super InternalEvent> cont);

    Object fetchLocationInfo(Double lat, Double lon, Continuation<? super Unit> cont);

    Object fetchLocationData(Location location, Continuation<? super Unit> cont);

    Object fetchFingerprint(Continuation<? super Fingerprint> cont);

    Object isFirstLaunch(Continuation<? super Boolean> cont);

    /**
     * The install referrer data, or null when none can be had.
     */
    Object fetchEventData(Continuation<? super Installation> cont);

    Object getCookieId(Continuation<? super String> cont);
}
