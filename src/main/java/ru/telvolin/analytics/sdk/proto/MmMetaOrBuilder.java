/*
 * Read-only accessors shared by the MmMeta message and its Builder, whose getters forward to the
 * wrapped message; unset message fields read back as their type's default instance.
 */
package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MmMetaOrBuilder extends MessageLiteOrBuilder {
    AppMeta getAppMeta();

    AppStatic getAppStatic();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    String getMaClientId();

    ByteString getMaClientIdBytes();

    String getMaLanguage();

    ByteString getMaLanguageBytes();

    long getMaR();

    String getMaSr();

    ByteString getMaSrBytes();

    MetaSession getMetaSession();

    /**
     * Backed by presence bit 1; hasAppStatic uses bit 2, hasMetaSession a null check.
     */
    boolean hasAppMeta();

    boolean hasAppStatic();

    boolean hasMetaSession();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
