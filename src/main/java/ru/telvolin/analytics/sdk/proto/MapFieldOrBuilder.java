/*
 * Read-only queries on a string-keyed map of Value entries, implemented alike by MapField and its
 * Builder.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public interface MapFieldOrBuilder extends MessageLiteOrBuilder {
    boolean containsMapOfValues(final String key);

    @Override
    MessageLite getDefaultInstanceForType();

    @Deprecated
    Map<String, Value> getMapOfValues();

    int getMapOfValuesCount();

    Map<String, Value> getMapOfValuesMap();

    Value getMapOfValuesOrDefault(final String key, final Value defaultValue);

    /**
     * Both implementations throw IllegalArgumentException when the key is absent, unlike the
     * OrDefault lookup.
     */
    Value getMapOfValuesOrThrow(final String key);

    boolean isInitialized();
}
