/*
 * Read-only accessors shared by Value and its Builder, which forwards each call to its wrapped
 * message; one kind is held at a time, named by getKindCase, and getters for other kinds return
 * zero, false, empty or default instances.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ValueOrBuilder extends MessageLiteOrBuilder {
    boolean getBoolValue();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    double getDoubleValue();

    Value.KindCase getKindCase();

    long getLongValue();

    MapField getMapOfValues();

    ListMapsField getMapOfValuesList();

    NullValue getNullValue();

    /**
     * Raw stored number; getNullValue maps numbers with no constant to UNRECOGNIZED.
     */
    int getNullValueValue();

    String getStringValue();

    ByteString getStringValueBytes();

    boolean hasBoolValue();

    boolean hasDoubleValue();

    boolean hasLongValue();

    boolean hasMapOfValues();

    boolean hasMapOfValuesList();

    boolean hasNullValue();

    boolean hasStringValue();

    boolean isInitialized();
}
