/*
 * Read-only accessors shared by MmMeta and MmMeta.Builder, so callers can read a built message or
 * a builder alike; the builder forwards each call to the message it wraps.
 */
package ru.telvolin.analytics.sdk2.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface MmMetaOrBuilder extends MessageLiteOrBuilder {
    AppMeta getAppMeta();

    AppStatic getAppStatic();

    @Override
    MessageLite getDefaultInstanceForType();

    long getExperimentVariants(int i);

    int getExperimentVariantsCount();

    List<Long> getExperimentVariantsList();

    String getMaClientId();

    ByteString getMaClientIdBytes();

    String getMaLanguage();

    ByteString getMaLanguageBytes();

    long getMaR();

    String getMaSr();

    ByteString getMaSrBytes();

    MetaSession getMetaSession();

    /**
     * hasAppMeta and hasAppStatic test presence bits, while hasMetaSession tests for a non-null
     * field; unset message getters return the default instance.
     */
    boolean hasAppMeta();

    boolean hasAppStatic();

    boolean hasMetaSession();

    @Override
    boolean isInitialized();
}
