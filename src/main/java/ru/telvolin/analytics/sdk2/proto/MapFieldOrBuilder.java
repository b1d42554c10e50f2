/*
 * Read-only view shared by the MapField message and its Builder over a string-keyed map of Value
 * messages; in both, lookups by key reject a null key with NullPointerException.
 */
package ru.telvolin.analytics.sdk2.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MapFieldOrBuilder extends
        MessageLiteOrBuilder {

    int getMapOfValuesCount();

    boolean containsMapOfValues(
            String key);

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * Use {@link #getMapOfValuesMap()} instead.
     */
    @java.lang.Deprecated
    java.util.Map<String, ru.telvolin.analytics.sdk2.proto.Value>
    getMapOfValues();

    /**
     * Both implementations return an unmodifiable view; changes go through the Builder's put and
     * remove methods.
     */
    java.util.Map<String, ru.telvolin.analytics.sdk2.proto.Value>
    getMapOfValuesMap();

    /* nullable */
    ru.telvolin.analytics.sdk2.proto.Value getMapOfValuesOrDefault(
            String key,
            /* nullable */
            ru.telvolin.analytics.sdk2.proto.Value defaultValue);

    /**
     * Throws IllegalArgumentException when the key is absent, whereas getMapOfValuesOrDefault
     * returns the supplied default.
     */
    ru.telvolin.analytics.sdk2.proto.Value getMapOfValuesOrThrow(
            String key);

    @Override
    boolean isInitialized();
}
