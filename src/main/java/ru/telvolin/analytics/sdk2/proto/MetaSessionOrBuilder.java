/*
 * Read-only view shared by MetaSession and its Builder; Bytes getters return the string UTF-8
 * encoded.
 */
package ru.telvolin.analytics.sdk2.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MetaSessionOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getMaDeeplinkMc();

    ByteString getMaDeeplinkMcBytes();

    int getMaDevSc();

    long getMaMc();

    long getMaSc();

    String getMaSid();

    ByteString getMaSidBytes();

    /**
     * Only these two fields track presence; others read as empty or zero when unset.
     */
    boolean hasMaDeeplinkMc();

    boolean hasMaDevSc();

    @Override
    boolean isInitialized();
}
