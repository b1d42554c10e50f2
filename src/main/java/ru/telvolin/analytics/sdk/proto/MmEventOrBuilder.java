/*
 * Read-only view of an event that both MmEvent and its Builder implement, with each Builder getter
 * forwarding to its wrapped instance; each string field has a String getter and a UTF-8 ByteString
 * getter.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MmEventOrBuilder extends MessageLiteOrBuilder {
    MapField getContentObject();

    @Override
    MessageLite getDefaultInstanceForType();

    MapField getEcommerce();

    String getMaCrossLink();

    ByteString getMaCrossLinkBytes();

    String getMaEvent();

    ByteString getMaEventBytes();

    String getMaEventType();

    ByteString getMaEventTypeBytes();

    String getMaTimestamp();

    ByteString getMaTimestampBytes();

    String getMaTitle();

    ByteString getMaTitleBytes();

    String getStackTrace();

    ByteString getStackTraceBytes();

    /**
     * Only five fields track presence; an unset map field still returns MapField's default
     * instance, so only these checks can tell unset from empty.
     */
    boolean hasContentObject();

    boolean hasEcommerce();

    boolean hasMaCrossLink();

    boolean hasMaTitle();

    boolean hasStackTrace();

    boolean isInitialized();
}
