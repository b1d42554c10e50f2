/*
 * Declares read accessors for an event: each text field has String and ByteString getters, and
 * three fields come back as MapField.
 */
package ru.telvolin.analytics.sdk2.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MmEventOrBuilder extends MessageLiteOrBuilder {
    MapField getContentObject();

    @Override
    MessageLite getDefaultInstanceForType();

    String getMaCrashCause();

    ByteString getMaCrashCauseBytes();

    String getMaCrossLink();

    ByteString getMaCrossLinkBytes();

    MapField getMaEcosystemObject();

    /**
     * Unlike the other text fields, maEvent, maEventType and maTimestamp have no has-method, so
     * this interface cannot report whether they were set.
     */
    String getMaEvent();

    ByteString getMaEventBytes();

    MapField getMaEventData();

    String getMaEventType();

    ByteString getMaEventTypeBytes();

    String getMaTimestamp();

    ByteString getMaTimestampBytes();

    String getMaTitle();

    ByteString getMaTitleBytes();

    String getStackTrace();

    ByteString getStackTraceBytes();

    /**
     * Presence checks cover all three MapField getters.
     */
    boolean hasContentObject();

    boolean hasMaCrashCause();

    boolean hasMaCrossLink();

    boolean hasMaEcosystemObject();

    boolean hasMaEventData();

    boolean hasMaTitle();

    boolean hasStackTrace();

    @Override
    boolean isInitialized();
}
