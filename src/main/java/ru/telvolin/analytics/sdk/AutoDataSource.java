package ru.telvolin.analytics.sdk;

import android.location.Location;

import collections.Unit;

import coroutines.Continuation2;

/**
 * Source of automatically collected data; fetch methods suspend and report through the given
 * continuation.
 */
public interface AutoDataSource {

    Object fetchEventData(Continuation2<? super InternalEvent> cont);

    Object fetchLocationInfo(Double lat, Double lon, Continuation2<? super Unit> cont);

    Object fetchLocationData(Location location, Continuation2<? super Unit> cont);

    Object sendStartRequest(StartRequest startRequest);

    Object sendStopRequest(StopRequest stopRequest);

    Object updateSession(CheckNewInstallationContinuation cont);

    String getSdkVersion();
}
