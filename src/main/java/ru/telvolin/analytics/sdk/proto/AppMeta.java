package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AppMeta extends GeneratedMessageLite implements AppMetaOrBuilder {
    public static final int MA_APP_CITY_FIELD_NUMBER = 5;
    public static final int MA_ATTEMPT_FIELD_NUMBER = 2;
    public static final int MA_AUTH_STATE_FIELD_NUMBER = 13;
    public static final int MA_CONNECTION_TYPE_FIELD_NUMBER = 4;
    public static final int MA_COUNTRY_ISO_FIELD_NUMBER = 6;
    public static final int MA_DEVICE_IPV4_FIELD_NUMBER = 14;
    public static final int MA_DEVICE_IPV6_FIELD_NUMBER = 8;
    public static final int MA_FINGERPRINT_APP_FIELD_NUMBER = 1;
    public static final int MA_INTERACTION_TYPE_FIELD_NUMBER = 3;
    public static final int MA_LAUNCH_ID_FIELD_NUMBER = 15;
    public static final int MA_MAX_MC_FIELD_NUMBER = 12;
    public static final int MA_MCC_FIELD_NUMBER = 9;
    public static final int MA_MC_CACHE_LIMIT_FIELD_NUMBER = 11;
    public static final int MA_MNC_FIELD_NUMBER = 10;
    public static final int MA_OPERATOR_NAME_FIELD_NUMBER = 7;
    private static final AppMeta DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    private int maAttempt_;
    private long maLaunchId_;
    private int maMaxMc_;
    private int maMcCacheLimit_;
    private int maMcc_;
    private int maMnc_;
    private String maFingerprintApp_ = "";
    private String maInteractionType_ = "";
    private String maConnectionType_ = "";
    private String maAppCity_ = "";
    private String maCountryIso_ = "";
    private String maOperatorName_ = "";
    private String maDeviceIpv6_ = "";
    private String maAuthState_ = "";
    private String maDeviceIpv4_ = "";

    static {
        AppMeta defaultInstance = new AppMeta();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AppMeta.class, defaultInstance);
    }

    private AppMeta() {
    }

    public static AppMeta getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AppMeta defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AppMeta meta) {
        return (Builder)DEFAULT_INSTANCE.createBuilder(meta);
    }

    public static AppMeta parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (AppMeta) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AppMeta parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AppMeta)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppMeta parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (AppMeta)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppMeta parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AppMeta)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppMeta parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return (AppMeta)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static AppMeta parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AppMeta)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static AppMeta parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return (AppMeta)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static AppMeta parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AppMeta)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static AppMeta parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (AppMeta)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppMeta parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AppMeta)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppMeta parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (AppMeta)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppMeta parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AppMeta)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setMaAppCity(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.maAppCity_ = value;
    }

    private void setMaAppCityBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.maAppCity_ = bytes.toStringUtf8();
        this.bitField0_ |= 2;
    }

    private void setMaAttempt(int value) {
        this.maAttempt_ = value;
    }

    private void setMaAuthState(String value) {
        value.getClass();
        this.maAuthState_ = value;
    }

    private void setMaAuthStateBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.maAuthState_ = bytes.toStringUtf8();
    }

    private void setMaConnectionType(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.maConnectionType_ = value;
    }

    private void setMaConnectionTypeBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.maConnectionType_ = bytes.toStringUtf8();
        this.bitField0_ |= 1;
    }

    private void setMaCountryIso(String value) {
        value.getClass();
        this.bitField0_ |= 4;
        this.maCountryIso_ = value;
    }

    private void setMaCountryIsoBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.maCountryIso_ = bytes.toStringUtf8();
        this.bitField0_ |= 4;
    }

    private void setMaDeviceIpv4(String value) {
        value.getClass();
        this.bitField0_ |= 128;
        this.maDeviceIpv4_ = value;
    }

    private void setMaDeviceIpv4Bytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.maDeviceIpv4_ = bytes.toStringUtf8();
        this.bitField0_ |= 128;
    }

    private void setMaDeviceIpv6(String value) {
        value.getClass();
        this.bitField0_ |= 16;
        this.maDeviceIpv6_ = value;
    }

    private void setMaDeviceIpv6Bytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.maDeviceIpv6_ = bytes.toStringUtf8();
        this.bitField0_ |= 16;
    }

    private void setMaFingerprintApp(String value) {
        value.getClass();
        this.maFingerprintApp_ = value;
    }

    private void setMaFingerprintAppBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.maFingerprintApp_ = bytes.toStringUtf8();
    }

    private void setMaInteractionType(String value) {
        value.getClass();
        this.maInteractionType_ = value;
    }

    private void setMaInteractionTypeBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.maInteractionType_ = bytes.toStringUtf8();
    }

    private void setMaLaunchId(long value) {
        this.maLaunchId_ = value;
    }

    private void setMaMaxMc(int value) {
        this.maMaxMc_ = value;
    }

    private void setMaMcCacheLimit(int value) {
        this.maMcCacheLimit_ = value;
    }

    private void setMaMcc(int value) {
        this.bitField0_ |= 32;
        this.maMcc_ = value;
    }

    private void setMaMnc(int value) {
        this.bitField0_ |= 64;
        this.maMnc_ = value;
    }

    private void setMaOperatorName(String value) {
        value.getClass();
        this.bitField0_ |= 8;
        this.maOperatorName_ = value;
    }

    private void setMaOperatorNameBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.maOperatorName_ = bytes.toStringUtf8();
        this.bitField0_ |= 8;
    }

    private void clearMaAppCity() {
        this.bitField0_ &= ~2;
        this.maAppCity_ = getDefaultInstance().getMaAppCity();
    }

    private void clearMaAttempt() {
        this.maAttempt_ = 0;
    }

    private void clearMaAuthState() {
        this.maAuthState_ = getDefaultInstance().getMaAuthState();
    }

    private void clearMaConnectionType() {
        this.bitField0_ &= ~1;
        this.maConnectionType_ = getDefaultInstance().getMaConnectionType();
    }

    private void clearMaCountryIso() {
        this.bitField0_ &= ~4;
        this.maCountryIso_ = getDefaultInstance().getMaCountryIso();
    }

    private void clearMaDeviceIpv4() {
        this.bitField0_ &= ~128;
        this.maDeviceIpv4_ = getDefaultInstance().getMaDeviceIpv4();
    }

    private void clearMaDeviceIpv6() {
        this.bitField0_ &= ~16;
        this.maDeviceIpv6_ = getDefaultInstance().getMaDeviceIpv6();
    }

    private void clearMaFingerprintApp() {
        this.maFingerprintApp_ = getDefaultInstance().getMaFingerprintApp();
    }

    private void clearMaInteractionType() {
        this.maInteractionType_ = getDefaultInstance().getMaInteractionType();
    }

    private void clearMaLaunchId() {
        this.maLaunchId_ = 0L;
    }

    private void clearMaMaxMc() {
        this.maMaxMc_ = 0;
    }

    private void clearMaMcCacheLimit() {
        this.maMcCacheLimit_ = 0;
    }

    private void clearMaMcc() {
        this.bitField0_ &= ~32;
        this.maMcc_ = 0;
    }

    private void clearMaMnc() {
        this.bitField0_ &= ~64;
        this.maMnc_ = 0;
    }

    private void clearMaOperatorName() {
        this.bitField0_ &= ~8;
        this.maOperatorName_ = getDefaultInstance().getMaOperatorName();
    }

    public static void assignMaAppCity(AppMeta meta, String value) {
        meta.setMaAppCity(value);
    }

    public static void assignMaAppCityBytes(AppMeta meta, ByteString bytes) {
        meta.setMaAppCityBytes(bytes);
    }

    public static void assignMaAttempt(AppMeta meta, int value) {
        meta.setMaAttempt(value);
    }

    public static void assignMaAuthState(AppMeta meta, String value) {
        meta.setMaAuthState(value);
    }

    public static void assignMaAuthStateBytes(AppMeta meta, ByteString bytes) {
        meta.setMaAuthStateBytes(bytes);
    }

    public static void assignMaConnectionType(AppMeta meta, String value) {
        meta.setMaConnectionType(value);
    }

    public static void assignMaConnectionTypeBytes(AppMeta meta, ByteString bytes) {
        meta.setMaConnectionTypeBytes(bytes);
    }

    public static void assignMaCountryIso(AppMeta meta, String value) {
        meta.setMaCountryIso(value);
    }

    public static void assignMaCountryIsoBytes(AppMeta meta, ByteString bytes) {
        meta.setMaCountryIsoBytes(bytes);
    }

    public static void assignMaDeviceIpv4(AppMeta meta, String value) {
        meta.setMaDeviceIpv4(value);
    }

    public static void assignMaDeviceIpv4Bytes(AppMeta meta, ByteString bytes) {
        meta.setMaDeviceIpv4Bytes(bytes);
    }

    public static void assignMaDeviceIpv6(AppMeta meta, String value) {
        meta.setMaDeviceIpv6(value);
    }

    public static void assignMaDeviceIpv6Bytes(AppMeta meta, ByteString bytes) {
        meta.setMaDeviceIpv6Bytes(bytes);
    }

    public static void assignMaFingerprintApp(AppMeta meta, String value) {
        meta.setMaFingerprintApp(value);
    }

    public static void assignMaFingerprintAppBytes(AppMeta meta, ByteString bytes) {
        meta.setMaFingerprintAppBytes(bytes);
    }

    public static void assignMaInteractionType(AppMeta meta, String value) {
        meta.setMaInteractionType(value);
    }

    public static void assignMaInteractionTypeBytes(AppMeta meta, ByteString bytes) {
        meta.setMaInteractionTypeBytes(bytes);
    }

    public static void assignMaLaunchId(AppMeta meta, long value) {
        meta.setMaLaunchId(value);
    }

    public static void assignMaMaxMc(AppMeta meta, int value) {
        meta.setMaMaxMc(value);
    }

    public static void assignMaMcCacheLimit(AppMeta meta, int value) {
        meta.setMaMcCacheLimit(value);
    }

    public static void assignMaMcc(AppMeta meta, int value) {
        meta.setMaMcc(value);
    }

    public static void assignMaMnc(AppMeta meta, int value) {
        meta.setMaMnc(value);
    }

    public static void assignMaOperatorName(AppMeta meta, String value) {
        meta.setMaOperatorName(value);
    }

    public static void assignMaOperatorNameBytes(AppMeta meta, ByteString bytes) {
        meta.setMaOperatorNameBytes(bytes);
    }

    public static void resetMaAppCity(AppMeta meta) {
        meta.clearMaAppCity();
    }

    public static void resetMaAttempt(AppMeta meta) {
        meta.clearMaAttempt();
    }

    public static void resetMaAuthState(AppMeta meta) {
        meta.clearMaAuthState();
    }

    public static void resetMaConnectionType(AppMeta meta) {
        meta.clearMaConnectionType();
    }

    public static void resetMaCountryIso(AppMeta meta) {
        meta.clearMaCountryIso();
    }

    public static void resetMaDeviceIpv4(AppMeta meta) {
        meta.clearMaDeviceIpv4();
    }

    public static void resetMaDeviceIpv6(AppMeta meta) {
        meta.clearMaDeviceIpv6();
    }

    public static void resetMaFingerprintApp(AppMeta meta) {
        meta.clearMaFingerprintApp();
    }

    public static void resetMaInteractionType(AppMeta meta) {
        meta.clearMaInteractionType();
    }

    public static void resetMaLaunchId(AppMeta meta) {
        meta.clearMaLaunchId();
    }

    public static void resetMaMaxMc(AppMeta meta) {
        meta.clearMaMaxMc();
    }

    public static void resetMaMcCacheLimit(AppMeta meta) {
        meta.clearMaMcCacheLimit();
    }

    public static void resetMaMcc(AppMeta meta) {
        meta.clearMaMcc();
    }

    public static void resetMaMnc(AppMeta meta) {
        meta.clearMaMnc();
    }

    public static void resetMaOperatorName(AppMeta meta) {
        meta.clearMaOperatorName();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] fieldNames = new Object[]{"bitField0_", "maFingerprintApp_", "maAttempt_", "maInteractionType_", "maConnectionType_", "maAppCity_", "maCountryIso_", "maOperatorName_", "maDeviceIpv6_", "maMcc_", "maMnc_", "maMcCacheLimit_", "maMaxMc_", "maAuthState_", "maDeviceIpv4_", "maLaunchId_"};
                // Encoded field layout read by the protobuf-lite runtime
                String info = "\0\u000f\0\u0001\u0001\u000f\u000f\0\0\0\u0001\u0208\u0002\u0004\u0003\u0208\u0004\u1208\0\u0005\u1208\u0001\u0006\u1208\u0002\u0007\u1208\u0003\b\u1208\u0004\t\u1004\u0005\n\u1004\u0006\u000b\u0004\f\u0004\r\u0208\u000e\u1208\u0007\u000f\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, fieldNames);
            }
            case 3:
                return new AppMeta();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AppMeta.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public String getMaAppCity() {
        return this.maAppCity_;
    }

    @Override
    public ByteString getMaAppCityBytes() {
        return ByteString.copyFromUtf8(this.maAppCity_);
    }

    @Override
    public int getMaAttempt() {
        return this.maAttempt_;
    }

    @Override
    public String getMaAuthState() {
        return this.maAuthState_;
    }

    @Override
    public ByteString getMaAuthStateBytes() {
        return ByteString.copyFromUtf8(this.maAuthState_);
    }

    @Override
    public String getMaConnectionType() {
        return this.maConnectionType_;
    }

    @Override
    public ByteString getMaConnectionTypeBytes() {
        return ByteString.copyFromUtf8(this.maConnectionType_);
    }

    @Override
    public String getMaCountryIso() {
        return this.maCountryIso_;
    }

    @Override
    public ByteString getMaCountryIsoBytes() {
        return ByteString.copyFromUtf8(this.maCountryIso_);
    }

    @Override
    public String getMaDeviceIpv4() {
        return this.maDeviceIpv4_;
    }

    @Override
    public ByteString getMaDeviceIpv4Bytes() {
        return ByteString.copyFromUtf8(this.maDeviceIpv4_);
    }

    @Override
    public String getMaDeviceIpv6() {
        return this.maDeviceIpv6_;
    }

    @Override
    public ByteString getMaDeviceIpv6Bytes() {
        return ByteString.copyFromUtf8(this.maDeviceIpv6_);
    }

    @Override
    public String getMaFingerprintApp() {
        return this.maFingerprintApp_;
    }

    @Override
    public ByteString getMaFingerprintAppBytes() {
        return ByteString.copyFromUtf8(this.maFingerprintApp_);
    }

    @Override
    public String getMaInteractionType() {
        return this.maInteractionType_;
    }

    @Override
    public ByteString getMaInteractionTypeBytes() {
        return ByteString.copyFromUtf8(this.maInteractionType_);
    }

    @Override
    public long getMaLaunchId() {
        return this.maLaunchId_;
    }

    @Override
    public int getMaMaxMc() {
        return this.maMaxMc_;
    }

    @Override
    public int getMaMcCacheLimit() {
        return this.maMcCacheLimit_;
    }

    @Override
    public int getMaMcc() {
        return this.maMcc_;
    }

    @Override
    public int getMaMnc() {
        return this.maMnc_;
    }

    @Override
    public String getMaOperatorName() {
        return this.maOperatorName_;
    }

    @Override
    public ByteString getMaOperatorNameBytes() {
        return ByteString.copyFromUtf8(this.maOperatorName_);
    }

    @Override
    public boolean hasMaAppCity() {
        boolean present;
        if ((this.bitField0_ & 2) != 0) {
            present = true;
        } else {
            present = false;
        }

        return present;
    }

    @Override
    public boolean hasMaConnectionType() {
        boolean present;
        if ((this.bitField0_ & 1) != 0) {
            present = true;
        } else {
            present = false;
        }

        return present;
    }

    @Override
    public boolean hasMaCountryIso() {
        boolean present;
        if ((this.bitField0_ & 4) != 0) {
            present = true;
        } else {
            present = false;
        }

        return present;
    }

    @Override
    public boolean hasMaDeviceIpv4() {
        boolean present;
        if ((this.bitField0_ & 128) != 0) {
            present = true;
        } else {
            present = false;
        }

        return present;
    }

    @Override
    public boolean hasMaDeviceIpv6() {
        boolean present;
        if ((this.bitField0_ & 16) != 0) {
            present = true;
        } else {
            present = false;
        }

        return present;
    }

    @Override
    public boolean hasMaMcc() {
        boolean present;
        if ((this.bitField0_ & 32) != 0) {
            present = true;
        } else {
            present = false;
        }

        return present;
    }

    @Override
    public boolean hasMaMnc() {
        boolean present;
        if ((this.bitField0_ & 64) != 0) {
            present = true;
        } else {
            present = false;
        }

        return present;
    }

    @Override
    public boolean hasMaOperatorName() {
        boolean present;
        if ((this.bitField0_ & 8) != 0) {
            present = true;
        } else {
            present = false;
        }

        return present;
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements AppMetaOrBuilder {
        private Builder() {
            super(AppMeta.defaultInstanceForBuilder());
        }

        public Builder(int unused) {
            this();
        }

        public Builder clearMaAppCity() {
            this.copyOnWrite();
            AppMeta.resetMaAppCity((AppMeta)this.instance);
            return this;
        }

        public Builder clearMaAttempt() {
            this.copyOnWrite();
            AppMeta.resetMaAttempt((AppMeta)this.instance);
            return this;
        }

        public Builder clearMaAuthState() {
            this.copyOnWrite();
            AppMeta.resetMaAuthState((AppMeta)this.instance);
            return this;
        }

        public Builder clearMaConnectionType() {
            this.copyOnWrite();
            AppMeta.resetMaConnectionType((AppMeta)this.instance);
            return this;
        }

        public Builder clearMaCountryIso() {
            this.copyOnWrite();
            AppMeta.resetMaCountryIso((AppMeta)this.instance);
            return this;
        }

        public Builder clearMaDeviceIpv4() {
            this.copyOnWrite();
            AppMeta.resetMaDeviceIpv4((AppMeta)this.instance);
            return this;
        }

        public Builder clearMaDeviceIpv6() {
            this.copyOnWrite();
            AppMeta.resetMaDeviceIpv6((AppMeta)this.instance);
            return this;
        }

        public Builder clearMaFingerprintApp() {
            this.copyOnWrite();
            AppMeta.resetMaFingerprintApp((AppMeta)this.instance);
            return this;
        }

        public Builder clearMaInteractionType() {
            this.copyOnWrite();
            AppMeta.resetMaInteractionType((AppMeta)this.instance);
            return this;
        }

        public Builder clearMaLaunchId() {
            this.copyOnWrite();
            AppMeta.resetMaLaunchId((AppMeta)this.instance);
            return this;
        }

        public Builder clearMaMaxMc() {
            this.copyOnWrite();
            AppMeta.resetMaMaxMc((AppMeta)this.instance);
            return this;
        }

        public Builder clearMaMcCacheLimit() {
            this.copyOnWrite();
            AppMeta.resetMaMcCacheLimit((AppMeta)this.instance);
            return this;
        }

        public Builder clearMaMcc() {
            this.copyOnWrite();
            AppMeta.resetMaMcc((AppMeta)this.instance);
            return this;
        }

        public Builder clearMaMnc() {
            this.copyOnWrite();
            AppMeta.resetMaMnc((AppMeta)this.instance);
            return this;
        }

        public Builder clearMaOperatorName() {
            this.copyOnWrite();
            AppMeta.resetMaOperatorName((AppMeta)this.instance);
            return this;
        }

        @Override
        public String getMaAppCity() {
            return ((AppMeta)this.instance).getMaAppCity();
        }

        @Override
        public ByteString getMaAppCityBytes() {
            return ((AppMeta)this.instance).getMaAppCityBytes();
        }

        @Override
        public int getMaAttempt() {
            return ((AppMeta)this.instance).getMaAttempt();
        }

        @Override
        public String getMaAuthState() {
            return ((AppMeta)this.instance).getMaAuthState();
        }

        @Override
        public ByteString getMaAuthStateBytes() {
            return ((AppMeta)this.instance).getMaAuthStateBytes();
        }

        @Override
        public String getMaConnectionType() {
            return ((AppMeta)this.instance).getMaConnectionType();
        }

        @Override
        public ByteString getMaConnectionTypeBytes() {
            return ((AppMeta)this.instance).getMaConnectionTypeBytes();
        }

        @Override
        public String getMaCountryIso() {
            return ((AppMeta)this.instance).getMaCountryIso();
        }

        @Override
        public ByteString getMaCountryIsoBytes() {
            return ((AppMeta)this.instance).getMaCountryIsoBytes();
        }

        @Override
        public String getMaDeviceIpv4() {
            return ((AppMeta)this.instance).getMaDeviceIpv4();
        }

        @Override
        public ByteString getMaDeviceIpv4Bytes() {
            return ((AppMeta)this.instance).getMaDeviceIpv4Bytes();
        }

        @Override
        public String getMaDeviceIpv6() {
            return ((AppMeta)this.instance).getMaDeviceIpv6();
        }

        @Override
        public ByteString getMaDeviceIpv6Bytes() {
            return ((AppMeta)this.instance).getMaDeviceIpv6Bytes();
        }

        @Override
        public String getMaFingerprintApp() {
            return ((AppMeta)this.instance).getMaFingerprintApp();
        }

        @Override
        public ByteString getMaFingerprintAppBytes() {
            return ((AppMeta)this.instance).getMaFingerprintAppBytes();
        }

        @Override
        public String getMaInteractionType() {
            return ((AppMeta)this.instance).getMaInteractionType();
        }

        @Override
        public ByteString getMaInteractionTypeBytes() {
            return ((AppMeta)this.instance).getMaInteractionTypeBytes();
        }

        @Override
        public long getMaLaunchId() {
            return ((AppMeta)this.instance).getMaLaunchId();
        }

        @Override
        public int getMaMaxMc() {
            return ((AppMeta)this.instance).getMaMaxMc();
        }

        @Override
        public int getMaMcCacheLimit() {
            return ((AppMeta)this.instance).getMaMcCacheLimit();
        }

        @Override
        public int getMaMcc() {
            return ((AppMeta)this.instance).getMaMcc();
        }

        @Override
        public int getMaMnc() {
            return ((AppMeta)this.instance).getMaMnc();
        }

        @Override
        public String getMaOperatorName() {
            return ((AppMeta)this.instance).getMaOperatorName();
        }

        @Override
        public ByteString getMaOperatorNameBytes() {
            return ((AppMeta)this.instance).getMaOperatorNameBytes();
        }

        @Override
        public boolean hasMaAppCity() {
            return ((AppMeta)this.instance).hasMaAppCity();
        }

        @Override
        public boolean hasMaConnectionType() {
            return ((AppMeta)this.instance).hasMaConnectionType();
        }

        @Override
        public boolean hasMaCountryIso() {
            return ((AppMeta)this.instance).hasMaCountryIso();
        }

        @Override
        public boolean hasMaDeviceIpv4() {
            return ((AppMeta)this.instance).hasMaDeviceIpv4();
        }

        @Override
        public boolean hasMaDeviceIpv6() {
            return ((AppMeta)this.instance).hasMaDeviceIpv6();
        }

        @Override
        public boolean hasMaMcc() {
            return ((AppMeta)this.instance).hasMaMcc();
        }

        @Override
        public boolean hasMaMnc() {
            return ((AppMeta)this.instance).hasMaMnc();
        }

        @Override
        public boolean hasMaOperatorName() {
            return ((AppMeta)this.instance).hasMaOperatorName();
        }

        public Builder setMaAppCity(String value) {
            this.copyOnWrite();
            AppMeta.assignMaAppCity((AppMeta)this.instance, value);
            return this;
        }

        public Builder setMaAppCityBytes(ByteString bytes) {
            this.copyOnWrite();
            AppMeta.assignMaAppCityBytes((AppMeta)this.instance, bytes);
            return this;
        }

        public Builder setMaAttempt(int value) {
            this.copyOnWrite();
            AppMeta.assignMaAttempt((AppMeta)this.instance, value);
            return this;
        }

        public Builder setMaAuthState(String value) {
            this.copyOnWrite();
            AppMeta.assignMaAuthState((AppMeta)this.instance, value);
            return this;
        }

        public Builder setMaAuthStateBytes(ByteString bytes) {
            this.copyOnWrite();
            AppMeta.assignMaAuthStateBytes((AppMeta)this.instance, bytes);
            return this;
        }

        public Builder setMaConnectionType(String value) {
            this.copyOnWrite();
            AppMeta.assignMaConnectionType((AppMeta)this.instance, value);
            return this;
        }

        public Builder setMaConnectionTypeBytes(ByteString bytes) {
            this.copyOnWrite();
            AppMeta.assignMaConnectionTypeBytes((AppMeta)this.instance, bytes);
            return this;
        }

        public Builder setMaCountryIso(String value) {
            this.copyOnWrite();
            AppMeta.assignMaCountryIso((AppMeta)this.instance, value);
            return this;
        }

        public Builder setMaCountryIsoBytes(ByteString bytes) {
            this.copyOnWrite();
            AppMeta.assignMaCountryIsoBytes((AppMeta)this.instance, bytes);
            return this;
        }

        public Builder setMaDeviceIpv4(String value) {
            this.copyOnWrite();
            AppMeta.assignMaDeviceIpv4((AppMeta)this.instance, value);
            return this;
        }

        public Builder setMaDeviceIpv4Bytes(ByteString bytes) {
            this.copyOnWrite();
            AppMeta.assignMaDeviceIpv4Bytes((AppMeta)this.instance, bytes);
            return this;
        }

        public Builder setMaDeviceIpv6(String value) {
            this.copyOnWrite();
            AppMeta.assignMaDeviceIpv6((AppMeta)this.instance, value);
            return this;
        }

        public Builder setMaDeviceIpv6Bytes(ByteString bytes) {
            this.copyOnWrite();
            AppMeta.assignMaDeviceIpv6Bytes((AppMeta)this.instance, bytes);
            return this;
        }

        public Builder setMaFingerprintApp(String value) {
            this.copyOnWrite();
            AppMeta.assignMaFingerprintApp((AppMeta)this.instance, value);
            return this;
        }

        public Builder setMaFingerprintAppBytes(ByteString bytes) {
            this.copyOnWrite();
            AppMeta.assignMaFingerprintAppBytes((AppMeta)this.instance, bytes);
            return this;
        }

        public Builder setMaInteractionType(String value) {
            this.copyOnWrite();
            AppMeta.assignMaInteractionType((AppMeta)this.instance, value);
            return this;
        }

        public Builder setMaInteractionTypeBytes(ByteString bytes) {
            this.copyOnWrite();
            AppMeta.assignMaInteractionTypeBytes((AppMeta)this.instance, bytes);
            return this;
        }

        public Builder setMaLaunchId(long value) {
            this.copyOnWrite();
            AppMeta.assignMaLaunchId((AppMeta)this.instance, value);
            return this;
        }

        public Builder setMaMaxMc(int value) {
            this.copyOnWrite();
            AppMeta.assignMaMaxMc((AppMeta)this.instance, value);
            return this;
        }

        public Builder setMaMcCacheLimit(int value) {
            this.copyOnWrite();
            AppMeta.assignMaMcCacheLimit((AppMeta)this.instance, value);
            return this;
        }

        public Builder setMaMcc(int value) {
            this.copyOnWrite();
            AppMeta.assignMaMcc((AppMeta)this.instance, value);
            return this;
        }

        public Builder setMaMnc(int value) {
            this.copyOnWrite();
            AppMeta.assignMaMnc((AppMeta)this.instance, value);
            return this;
        }

        public Builder setMaOperatorName(String value) {
            this.copyOnWrite();
            AppMeta.assignMaOperatorName((AppMeta)this.instance, value);
            return this;
        }

        public Builder setMaOperatorNameBytes(ByteString bytes) {
            this.copyOnWrite();
            AppMeta.assignMaOperatorNameBytes((AppMeta)this.instance, bytes);
            return this;
        }
    }
}
