/*
 * Declares the public face of the tracker: setting it up with createTracker and start, giving it
 * location and authentication input, and six track overloads for events given as a bare name, a
 * name with parameters in several shapes, or an Event or Event2 object.
 */
package ru.telvolin.analytics.sdk;

import android.location.Location;

import kotlin.Unit;
import kotlin.Pair;

import java.util.Map;

import ru.telvolin.analytics.sdk.publicapi.event.Event;
import ru.telvolin.analytics.sdk.publicapi.event2.Event2;

public interface Tracker {
    Unit createTracker(TrackerCommand trackerCommand);

    void sendAuthenticationEvent(String first, String second);

    void setLocation(Location location);

    /**
     * The boxed Double parameters let null be passed for either coordinate.
     */
    void setLocation(Double latitude, Double longitude);

    void start();

    void track(String name);

    void track(String name, String key, Object value);

    void track(String name, Map<String, ? extends Object> params);

    void track(String name, Pair<String, ? extends Object>... pairs);

    void track(Event event);

    void track(Event2 event2);
}
