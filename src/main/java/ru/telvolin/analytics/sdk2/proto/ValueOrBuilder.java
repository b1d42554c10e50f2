/*
 * Read-only view shared by Value and Value.Builder; the Builder's getters forward to the Value it
 * wraps. Only the kind named by getKindCase holds data, and the other getters return false, 0, ""
 * or an empty default message.
 */
package ru.telvolin.analytics.sdk2.proto;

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

    /**
     * Yields UNRECOGNIZED when the stored number has no matching constant; getNullValueValue
     * returns that raw number instead.
     */
    NullValue getNullValue();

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

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
