package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by MetaSession and its Builder; only maDevSc has a presence check, so a
 * zero maMc or maSc reads the same as unset.
 */
public interface MetaSessionOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return The maSid.
     */
    String getMaSid();

    /**
     * @return The bytes for maSid.
     */
    ByteString getMaSidBytes();

    /**
     * @return The maMc.
     */
    long getMaMc();

    /**
     * @return The maSc.
     */
    long getMaSc();

    /**
     * @return Whether the maDevSc field is set.
     */
    boolean hasMaDevSc();
    /**
     * @return The maDevSc.
     */
    int getMaDevSc();

    /**
     * Always true here, since no field is required.
     */
    boolean isInitialized();
}
