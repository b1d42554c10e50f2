package ru.telvolin.analytics.sdk2.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MetaSession extends GeneratedMessageLite implements MetaSessionOrBuilder {
    public static final int MA_DEEPLINK_MC_FIELD_NUMBER = 6;
    public static final int MA_DEV_SC_FIELD_NUMBER = 4;
    public static final int MA_MC_FIELD_NUMBER = 2;
    public static final int MA_SC_FIELD_NUMBER = 3;
    public static final int MA_SID_FIELD_NUMBER = 1;
    private static final MetaSession DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    private int maDevSc_;
    private String maDeeplinkMc_ = "";
    private long maMc_;
    private long maSc_;
    private String maSid_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder implements MetaSessionOrBuilder {

        public Builder clearMaDeeplinkMc() {
            copyOnWrite();
            MetaSession.clearMaDeeplinkMcFor((MetaSession) instance);
            return this;
        }

        public Builder clearMaDevSc() {
            copyOnWrite();
            MetaSession.clearMaDevScFor((MetaSession) instance);
            return this;
        }

        public Builder clearMaMc() {
            copyOnWrite();
            MetaSession.clearMaMcFor((MetaSession) instance);
            return this;
        }

        public Builder clearMaSc() {
            copyOnWrite();
            MetaSession.clearMaScFor((MetaSession) instance);
            return this;
        }

        public Builder clearMaSid() {
            copyOnWrite();
            MetaSession.clearMaSidFor((MetaSession) instance);
            return this;
        }

        @Override
        public String getMaDeeplinkMc() {
            return ((MetaSession) instance).getMaDeeplinkMc();
        }

        @Override
        public ByteString getMaDeeplinkMcBytes() {
            return ((MetaSession) instance).getMaDeeplinkMcBytes();
        }

        @Override
        public int getMaDevSc() {
            return ((MetaSession) instance).getMaDevSc();
        }

        @Override
        public long getMaMc() {
            return ((MetaSession) instance).getMaMc();
        }

        @Override
        public long getMaSc() {
            return ((MetaSession) instance).getMaSc();
        }

        @Override
        public String getMaSid() {
            return ((MetaSession) instance).getMaSid();
        }

        @Override
        public ByteString getMaSidBytes() {
            return ((MetaSession) instance).getMaSidBytes();
        }

        @Override
        public boolean hasMaDeeplinkMc() {
            return ((MetaSession) instance).hasMaDeeplinkMc();
        }

        @Override
        public boolean hasMaDevSc() {
            return ((MetaSession) instance).hasMaDevSc();
        }

        private Builder() {
            super(MetaSession.defaultInstanceForBuilder());
        }

        public Builder setMaDeeplinkMc(String value) {
            copyOnWrite();
            MetaSession.setMaDeeplinkMcFor((MetaSession) instance, value);
            return this;
        }

        public Builder setMaDeeplinkMcBytes(ByteString value) {
            copyOnWrite();
            MetaSession.setMaDeeplinkMcBytesFor((MetaSession) instance, value);
            return this;
        }

        public Builder setMaDevSc(int value) {
            copyOnWrite();
            MetaSession.setMaDevScFor((MetaSession) instance, value);
            return this;
        }

        public Builder setMaMc(long value) {
            copyOnWrite();
            MetaSession.setMaMcFor((MetaSession) instance, value);
            return this;
        }

        public Builder setMaSc(long value) {
            copyOnWrite();
            MetaSession.setMaScFor((MetaSession) instance, value);
            return this;
        }

        public Builder setMaSid(String value) {
            copyOnWrite();
            MetaSession.setMaSidFor((MetaSession) instance, value);
            return this;
        }

        public Builder setMaSidBytes(ByteString value) {
            copyOnWrite();
            MetaSession.setMaSidBytesFor((MetaSession) instance, value);
            return this;
        }
    }

    private MetaSession() {
    }

    private void clearMaDeeplinkMc() {
        this.bitField0_ &= -3;
        this.maDeeplinkMc_ = getDefaultInstance().getMaDeeplinkMc();
    }

    private void clearMaDevSc() {
        this.bitField0_ &= -2;
        this.maDevSc_ = 0;
    }

    private void clearMaMc() {
        this.maMc_ = 0;
    }

    private void clearMaSc() {
        this.maSc_ = 0;
    }

    private void clearMaSid() {
        this.maSid_ = getDefaultInstance().getMaSid();
    }

    public static MetaSession getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void clearMaDeeplinkMcFor(MetaSession metaSession) {
        metaSession.clearMaDeeplinkMc();
    }

    static void clearMaDevScFor(MetaSession metaSession) {
        metaSession.clearMaDevSc();
    }

    static void clearMaMcFor(MetaSession metaSession) {
        metaSession.clearMaMc();
    }

    static void clearMaScFor(MetaSession metaSession) {
        metaSession.clearMaSc();
    }

    static void clearMaSidFor(MetaSession metaSession) {
        metaSession.clearMaSid();
    }

    static void setMaDeeplinkMcFor(MetaSession metaSession, String value) {
        metaSession.setMaDeeplinkMc(value);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static void setMaDeeplinkMcBytesFor(MetaSession metaSession, ByteString value) {
        metaSession.setMaDeeplinkMcBytes(value);
    }

    static void setMaDevScFor(MetaSession metaSession, int value) {
        metaSession.setMaDevSc(value);
    }

    public static MetaSession parseDelimitedFrom(InputStream input) {
        return (MetaSession) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaSession parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static void setMaMcFor(MetaSession metaSession, long value) {
        metaSession.setMaMc(value);
    }

    static void setMaScFor(MetaSession metaSession, long value) {
        metaSession.setMaSc(value);
    }

    static void setMaSidFor(MetaSession metaSession, String value) {
        metaSession.setMaSid(value);
    }

    private void setMaDeeplinkMc(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.maDeeplinkMc_ = value;
    }

    private void setMaDeeplinkMcBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maDeeplinkMc_ = value.toStringUtf8();
        this.bitField0_ |= 2;
    }

    private void setMaDevSc(int value) {
        this.bitField0_ |= 1;
        this.maDevSc_ = value;
    }

    private void setMaMc(long value) {
        this.maMc_ = value;
    }

    private void setMaSc(long value) {
        this.maSc_ = value;
    }

    private void setMaSid(String value) {
        value.getClass();
        this.maSid_ = value;
    }

    private void setMaSidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maSid_ = value.toStringUtf8();
    }

    static void setMaSidBytesFor(MetaSession metaSession, ByteString value) {
        metaSession.setMaSidBytes(value);
    }

    static MetaSession defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MetaSession();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\u0001\u0001\u0006\u0005\0\0\0\u0001\u0208\u0002\u0002\u0003\u0002\u0004\u1004\0\u0006\u1208\u0001", new Object[]{"bitField0_", "maSid_", "maMc_", "maSc_", "maDevSc_", "maDeeplinkMc_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser;
                Parser parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (MetaSession.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MetaSessionOrBuilder
    public String getMaDeeplinkMc() {
        return this.maDeeplinkMc_;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MetaSessionOrBuilder
    public ByteString getMaDeeplinkMcBytes() {
        return ByteString.copyFromUtf8(this.maDeeplinkMc_);
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MetaSessionOrBuilder
    public int getMaDevSc() {
        return this.maDevSc_;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MetaSessionOrBuilder
    public long getMaMc() {
        return this.maMc_;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MetaSessionOrBuilder
    public long getMaSc() {
        return this.maSc_;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MetaSessionOrBuilder
    public String getMaSid() {
        return this.maSid_;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MetaSessionOrBuilder
    public ByteString getMaSidBytes() {
        return ByteString.copyFromUtf8(this.maSid_);
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MetaSessionOrBuilder
    public boolean hasMaDeeplinkMc() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // ru.telvolin.analytics.sdk2.proto.MetaSessionOrBuilder
    public boolean hasMaDevSc() {
        return (this.bitField0_ & 1) != 0;
    }

    public static Builder newBuilder(MetaSession prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static MetaSession parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
        return (MetaSession) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetaSession parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetaSession parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetaSession parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetaSession parseFrom(byte[] data) {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetaSession parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetaSession parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaSession parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetaSession parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaSession parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        DEFAULT_INSTANCE = new MetaSession();
        GeneratedMessageLite.registerDefaultInstance(MetaSession.class, DEFAULT_INSTANCE);
    }
}
