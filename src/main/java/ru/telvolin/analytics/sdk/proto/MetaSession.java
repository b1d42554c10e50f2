package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MetaSession extends
        GeneratedMessageLite<MetaSession, MetaSession.Builder> implements MetaSessionOrBuilder {
    private MetaSession() {
        maSid_ = "";
    }

    // Presence bits; bit 0 tracks the optional maDevSc field.
    private int bitField0_;

    public static final int MA_SID_FIELD_NUMBER = 1;
    private String maSid_;

    /**
     * @return The maSid.
     */
    @Override
    public String getMaSid() {
        return maSid_;
    }

    private void setMaSid(
            String value) {
        value.getClass();

        maSid_ = value;
    }

    private void clearMaSid() {

        maSid_ = getDefaultInstance().getMaSid();
    }

    /**
     * @return The bytes for maSid.
     */
    @Override
    public ByteString getMaSidBytes() {
        return ByteString.copyFromUtf8(maSid_);
    }

    /**
     * @param value The bytes for maSid to set.
     */
    private void setMaSidBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        maSid_ = value.toStringUtf8();

    }

    public static final int MA_MC_FIELD_NUMBER = 2;
    private long maMc_;
    /**
     * @return The maMc.
     */
    @Override
    public long getMaMc() {
        return maMc_;
    }
    /**
     * @param value The maMc to set.
     */
    private void setMaMc(long value) {

        maMc_ = value;
    }
    private void clearMaMc() {

        maMc_ = 0L;
    }

    public static final int MA_SC_FIELD_NUMBER = 3;
    private long maSc_;
    /**
     * @return The maSc.
     */
    @Override
    public long getMaSc() {
        return maSc_;
    }
    /**
     * @param value The maSc to set.
     */
    private void setMaSc(long value) {

        maSc_ = value;
    }
    private void clearMaSc() {

        maSc_ = 0L;
    }

    public static final int MA_DEV_SC_FIELD_NUMBER = 4;
    private int maDevSc_;
    /**
     * @return Whether the maDevSc field is set.
     */
    @Override
    public boolean hasMaDevSc() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The maDevSc.
     */
    @Override
    public int getMaDevSc() {
        return maDevSc_;
    }
    /**
     * @param value The maDevSc to set.
     */
    private void setMaDevSc(int value) {
        bitField0_ |= 0x00000001;
        maDevSc_ = value;
    }
    private void clearMaDevSc() {
        bitField0_ = (bitField0_ & ~0x00000001);
        maDevSc_ = 0;
    }

    public static MetaSession parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MetaSession parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetaSession parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MetaSession parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetaSession parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static MetaSession parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MetaSession parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MetaSession parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetaSession parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaSession parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MetaSession parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static MetaSession parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MetaSession prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MetaSession, Builder>
            implements
            MetaSessionOrBuilder {
        // Construct using ru.telvolin.analytics.sdk.proto.MetaSession.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }



        /**
         * @return The maSid.
         */
        @Override
        public String getMaSid() {
            return instance.getMaSid();
        }

        /**
         * @param value The maSid to set.
         * @return This builder for chaining.
         */
        public Builder setMaSid(
                String value) {
            copyOnWrite();
            instance.setMaSid(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearMaSid() {
            copyOnWrite();
            instance.clearMaSid();
            return this;
        }
        /**
         * @return The bytes for maSid.
         */
        @Override
        public ByteString getMaSidBytes() {
            return instance.getMaSidBytes();
        }
        /**
         * @param value The bytes for maSid to set.
         * @return This builder for chaining.
         */
        public Builder setMaSidBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMaSidBytes(value);
            return this;
        }

        /**
         * @return The maMc.
         */
        @Override
        public long getMaMc() {
            return instance.getMaMc();
        }
        /**
         * @param value The maMc to set.
         * @return This builder for chaining.
         */
        public Builder setMaMc(long value) {
            copyOnWrite();
            instance.setMaMc(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearMaMc() {
            copyOnWrite();
            instance.clearMaMc();
            return this;
        }

        /**
         * @return The maSc.
         */
        @Override
        public long getMaSc() {
            return instance.getMaSc();
        }
        /**
         * @param value The maSc to set.
         * @return This builder for chaining.
         */
        public Builder setMaSc(long value) {
            copyOnWrite();
            instance.setMaSc(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearMaSc() {
            copyOnWrite();
            instance.clearMaSc();
            return this;
        }

        /**
         * @return Whether the maDevSc field is set.
         */
        @Override
        public boolean hasMaDevSc() {
            return instance.hasMaDevSc();
        }
        /**
         * @return The maDevSc.
         */
        @Override
        public int getMaDevSc() {
            return instance.getMaDevSc();
        }
        /**
         * @param value The maDevSc to set.
         * @return This builder for chaining.
         */
        public Builder setMaDevSc(int value) {
            copyOnWrite();
            instance.setMaDevSc(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearMaDevSc() {
            copyOnWrite();
            instance.clearMaDevSc();
            return this;
        }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MetaSession();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "maSid_",
                        "maMc_",
                        "maSc_",
                        "maDevSc_",
                };
                // Field layout descriptor read by the lite runtime
                String info =
                        "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0002" +
                                "\u0003\u0002\u0004\u1004\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MetaSession> parser = PARSER;
                if (parser == null) {
                    synchronized (MetaSession.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final MetaSession DEFAULT_INSTANCE;
    static {
        MetaSession defaultInstance = new MetaSession();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                MetaSession.class, defaultInstance);
    }

    public static MetaSession getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MetaSession> PARSER;

    public static Parser<MetaSession> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
