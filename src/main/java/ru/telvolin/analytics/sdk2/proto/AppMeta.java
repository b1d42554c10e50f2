package ru.telvolin.analytics.sdk2.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AppMeta extends GeneratedMessageLite<AppMeta, AppMeta.Builder> implements AppMetaOrBuilder {

    public static final class Builder extends GeneratedMessageLite.Builder<
            AppMeta, Builder> implements
            AppMetaOrBuilder {
        // Construct using ru.telvolin.analytics.sdk2.proto.AppMeta.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        public Builder clearMaAppCity() {
            copyOnWrite();
            instance.clearMaAppCity();
            return this;
        }

        /**
         * <code>int32 ma_attempt = 2;</code>
         */
        public Builder clearMaAttempt() {
            copyOnWrite();
            instance.clearMaAttempt();
            return this;
        }

        /**
         * <code>string ma_auth_state = 13;</code>
         */
        public Builder clearMaAuthState() {
            copyOnWrite();
            instance.clearMaAuthState();
            return this;
        }

        public Builder clearMaConnectionType() {
            copyOnWrite();
            instance.clearMaConnectionType();
            return this;
        }

        public Builder clearMaCountryIso() {
            copyOnWrite();
            instance.clearMaCountryIso();
            return this;
        }

        public Builder clearMaDeviceIpv4() {
            copyOnWrite();
            instance.clearMaDeviceIpv4();
            return this;
        }

        public Builder clearMaDeviceIpv6() {
            copyOnWrite();
            instance.clearMaDeviceIpv6();
            return this;
        }

        public Builder clearMaFingerprintApp() {
            copyOnWrite();
            instance.clearMaFingerprintApp();
            return this;
        }

        public Builder clearMaInteractionType() {
            copyOnWrite();
            instance.clearMaInteractionType();
            return this;
        }

        /**
         * <code>int64 ma_launch_id = 15;</code>
         */
        public Builder clearMaLaunchId() {
            copyOnWrite();
            instance.clearMaLaunchId();
            return this;
        }

        /**
         * <code>int32 ma_max_mc = 12;</code>
         */
        public Builder clearMaMaxMc() {
            copyOnWrite();
            instance.clearMaMaxMc();
            return this;
        }

        /**
         * <code>int32 ma_mc_cache_limit = 11;</code>
         */
        public Builder clearMaMcCacheLimit() {
            copyOnWrite();
            instance.clearMaMcCacheLimit();
            return this;
        }

        public Builder clearMaMcc() {
            copyOnWrite();
            instance.clearMaMcc();
            return this;
        }

        public Builder clearMaMnc() {
            copyOnWrite();
            instance.clearMaMnc();
            return this;
        }

        public Builder clearMaOperatorName() {
            copyOnWrite();
            instance.clearMaOperatorName();
            return this;
        }

        @Override
        public String getMaAppCity() {
            return instance.getMaAppCity();
        }

        @Override
        public com.google.protobuf.ByteString
        getMaAppCityBytes() {
            return instance.getMaAppCityBytes();
        }

        /**
         * <code>int32 ma_attempt = 2;</code>
         */
        @Override
        public int getMaAttempt() {
            return instance.getMaAttempt();
        }

        /**
         * <code>string ma_auth_state = 13;</code>
         */
        @Override
        public String getMaAuthState() {
            return instance.getMaAuthState();
        }

        /**
         * <code>string ma_auth_state = 13;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getMaAuthStateBytes() {
            return instance.getMaAuthStateBytes();
        }

        @Override
        public String getMaConnectionType() {
            return instance.getMaConnectionType();
        }

        @Override
        public com.google.protobuf.ByteString
        getMaConnectionTypeBytes() {
            return instance.getMaConnectionTypeBytes();
        }

        @Override
        public String getMaCountryIso() {
            return instance.getMaCountryIso();
        }

        @Override
        public com.google.protobuf.ByteString
        getMaCountryIsoBytes() {
            return instance.getMaCountryIsoBytes();
        }

        @Override
        public String getMaDeviceIpv4() {
            return instance.getMaDeviceIpv4();
        }

        @Override
        public com.google.protobuf.ByteString
        getMaDeviceIpv4Bytes() {
            return instance.getMaDeviceIpv4Bytes();
        }

        @Override
        public String getMaDeviceIpv6() {
            return instance.getMaDeviceIpv6();
        }

        @Override
        public com.google.protobuf.ByteString
        getMaDeviceIpv6Bytes() {
            return instance.getMaDeviceIpv6Bytes();
        }

        @Override
        public String getMaFingerprintApp() {
            return instance.getMaFingerprintApp();
        }

        /**
         * <code>string ma_fingerprint_app = 1;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getMaFingerprintAppBytes() {
            return instance.getMaFingerprintAppBytes();
        }

        @Override
        public String getMaInteractionType() {
            return instance.getMaInteractionType();
        }

        @Override
        public com.google.protobuf.ByteString
        getMaInteractionTypeBytes() {
            return instance.getMaInteractionTypeBytes();
        }

        /**
         * <code>int64 ma_launch_id = 15;</code>
         */
        @Override
        public long getMaLaunchId() {
            return instance.getMaLaunchId();
        }

        /**
         * <code>int32 ma_max_mc = 12;</code>
         */
        @Override
        public int getMaMaxMc() {
            return instance.getMaMaxMc();
        }

        /**
         * <code>int32 ma_mc_cache_limit = 11;</code>
         */
        @Override
        public int getMaMcCacheLimit() {
            return instance.getMaMcCacheLimit();
        }

        @Override
        public int getMaMcc() {
            return instance.getMaMcc();
        }

        @Override
        public int getMaMnc() {
            return instance.getMaMnc();
        }

        @Override
        public String getMaOperatorName() {
            return instance.getMaOperatorName();
        }

        @Override
        public com.google.protobuf.ByteString
        getMaOperatorNameBytes() {
            return instance.getMaOperatorNameBytes();
        }

        @Override
        public boolean hasMaAppCity() {
            return instance.hasMaAppCity();
        }

        @Override
        public boolean hasMaConnectionType() {
            return instance.hasMaConnectionType();
        }

        @Override
        public boolean hasMaCountryIso() {
            return instance.hasMaCountryIso();
        }

        @Override
        public boolean hasMaDeviceIpv4() {
            return instance.hasMaDeviceIpv4();
        }

        @Override
        public boolean hasMaDeviceIpv6() {
            return instance.hasMaDeviceIpv6();
        }

        @Override
        public boolean hasMaMcc() {
            return instance.hasMaMcc();
        }

        @Override
        public boolean hasMaMnc() {
            return instance.hasMaMnc();
        }

        @Override
        public boolean hasMaOperatorName() {
            return instance.hasMaOperatorName();
        }

        public Builder setMaAppCity(
                String value) {
            copyOnWrite();
            instance.setMaAppCity(value);
            return this;
        }

        public Builder setMaAppCityBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaAppCityBytes(value);
            return this;
        }

        /**
         * <code>int32 ma_attempt = 2;</code>
         */
        public Builder setMaAttempt(int value) {
            copyOnWrite();
            instance.setMaAttempt(value);
            return this;
        }

        /**
         * <code>string ma_auth_state = 13;</code>
         */
        public Builder setMaAuthState(
                String value) {
            copyOnWrite();
            instance.setMaAuthState(value);
            return this;
        }

        /**
         * <code>string ma_auth_state = 13;</code>
         */
        public Builder setMaAuthStateBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaAuthStateBytes(value);
            return this;
        }

        public Builder setMaConnectionType(
                String value) {
            copyOnWrite();
            instance.setMaConnectionType(value);
            return this;
        }

        public Builder setMaConnectionTypeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaConnectionTypeBytes(value);
            return this;
        }

        public Builder setMaCountryIso(
                String value) {
            copyOnWrite();
            instance.setMaCountryIso(value);
            return this;
        }

        public Builder setMaCountryIsoBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaCountryIsoBytes(value);
            return this;
        }

        public Builder setMaDeviceIpv4(
                String value) {
            copyOnWrite();
            instance.setMaDeviceIpv4(value);
            return this;
        }

        public Builder setMaDeviceIpv4Bytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaDeviceIpv4Bytes(value);
            return this;
        }

        public Builder setMaDeviceIpv6(
                String value) {
            copyOnWrite();
            instance.setMaDeviceIpv6(value);
            return this;
        }

        public Builder setMaDeviceIpv6Bytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaDeviceIpv6Bytes(value);
            return this;
        }

        /**
         * <code>string ma_fingerprint_app = 1;</code>
         */
        public Builder setMaFingerprintApp(
                String value) {
            copyOnWrite();
            instance.setMaFingerprintApp(value);
            return this;
        }

        public Builder setMaFingerprintAppBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaFingerprintAppBytes(value);
            return this;
        }

        public Builder setMaInteractionType(
                String value) {
            copyOnWrite();
            instance.setMaInteractionType(value);
            return this;
        }

        public Builder setMaInteractionTypeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaInteractionTypeBytes(value);
            return this;
        }

        /**
         * <code>int64 ma_launch_id = 15;</code>
         */
        public Builder setMaLaunchId(long value) {
            copyOnWrite();
            instance.setMaLaunchId(value);
            return this;
        }

        /**
         * <code>int32 ma_max_mc = 12;</code>
         */
        public Builder setMaMaxMc(int value) {
            copyOnWrite();
            instance.setMaMaxMc(value);
            return this;
        }

        /**
         * <code>int32 ma_mc_cache_limit = 11;</code>
         */
        public Builder setMaMcCacheLimit(int value) {
            copyOnWrite();
            instance.setMaMcCacheLimit(value);
            return this;
        }

        public Builder setMaMcc(int value) {
            copyOnWrite();
            instance.setMaMcc(value);
            return this;
        }

        public Builder setMaMnc(int value) {
            copyOnWrite();
            instance.setMaMnc(value);
            return this;
        }

        public Builder setMaOperatorName(
                String value) {
            copyOnWrite();
            instance.setMaOperatorName(value);
            return this;
        }

        public Builder setMaOperatorNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaOperatorNameBytes(value);
            return this;
        }
    }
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
    private static volatile com.google.protobuf.Parser<AppMeta> PARSER;
    private static final AppMeta DEFAULT_INSTANCE;

    static {
        AppMeta defaultInstance = new AppMeta();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AppMeta.class, defaultInstance);
    }

    private int bitField0_;
    private int maAttempt_;
    private long maLaunchId_;
    private int maMaxMc_;
    private int maMcCacheLimit_;
    private int maMcc_;
    private int maMnc_;
    private String maAppCity_ = "";
    private String maAuthState_ = "";
    private String maConnectionType_ = "";
    private String maCountryIso_ = "";
    private String maDeviceIpv4_ = "";
    private String maDeviceIpv6_ = "";
    private String maFingerprintApp_ = "";
    private String maInteractionType_ = "";
    private String maOperatorName_ = "";

    private AppMeta() {
    }

    private void clearMaAppCity() {
        bitField0_ = (bitField0_ & ~0x00000002);
        maAppCity_ = getDefaultInstance().getMaAppCity();
    }

    private void clearMaAttempt() {

        maAttempt_ = 0;
    }

    private void clearMaAuthState() {

        maAuthState_ = getDefaultInstance().getMaAuthState();
    }

    private void clearMaConnectionType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        maConnectionType_ = getDefaultInstance().getMaConnectionType();
    }

    private void clearMaCountryIso() {
        bitField0_ = (bitField0_ & ~0x00000004);
        maCountryIso_ = getDefaultInstance().getMaCountryIso();
    }

    private void clearMaDeviceIpv4() {
        bitField0_ = (bitField0_ & ~0x00000080);
        maDeviceIpv4_ = getDefaultInstance().getMaDeviceIpv4();
    }

    private void clearMaDeviceIpv6() {
        bitField0_ = (bitField0_ & ~0x00000010);
        maDeviceIpv6_ = getDefaultInstance().getMaDeviceIpv6();
    }

    private void clearMaFingerprintApp() {

        maFingerprintApp_ = getDefaultInstance().getMaFingerprintApp();
    }

    private void clearMaInteractionType() {

        maInteractionType_ = getDefaultInstance().getMaInteractionType();
    }

    private void clearMaLaunchId() {

        maLaunchId_ = 0L;
    }

    private void clearMaMaxMc() {

        maMaxMc_ = 0;
    }

    private void clearMaMcCacheLimit() {

        maMcCacheLimit_ = 0;
    }

    private void clearMaMcc() {
        bitField0_ = (bitField0_ & ~0x00000020);
        maMcc_ = 0;
    }

    private void clearMaMnc() {
        bitField0_ = (bitField0_ & ~0x00000040);
        maMnc_ = 0;
    }

    private void clearMaOperatorName() {
        bitField0_ = (bitField0_ & ~0x00000008);
        maOperatorName_ = getDefaultInstance().getMaOperatorName();
    }

    public static AppMeta getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder(AppMeta prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AppMeta parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AppMeta parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppMeta parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppMeta parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppMeta parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppMeta parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppMeta parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppMeta parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppMeta parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppMeta parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppMeta parseFrom(com.google.protobuf.CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppMeta parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.google.protobuf.Parser<AppMeta> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AppMeta();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "maFingerprintApp_",
                        "maAttempt_",
                        "maInteractionType_",
                        "maConnectionType_",
                        "maAppCity_",
                        "maCountryIso_",
                        "maOperatorName_",
                        "maDeviceIpv6_",
                        "maMcc_",
                        "maMnc_",
                        "maMcCacheLimit_",
                        "maMaxMc_",
                        "maAuthState_",
                        "maDeviceIpv4_",
                        "maLaunchId_",
                };
                // Encoded field layout read by the lite runtime's schema
                String info =
                        "\u0000\u000f\u0000\u0001\u0001\u000f\u000f\u0000\u0000\u0000\u0001\u0208"
                                + "\u0002\u0004\u0003\u0208\u0004\u1208\u0000\u0005\u1208\u0001\u0006\u1208"
                                + "\u0002\u0007\u1208\u0003\b\u1208\u0004\t\u1004\u0005\n\u1004\u0006\u000b"
                                + "\u0004\f\u0004\r\u0208\u000e\u1208\u0007\u000f\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AppMeta> parser = PARSER;
                if (parser == null) {
                    synchronized (AppMeta.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    @Override
    public String getMaAppCity() {
        return maAppCity_;
    }

    @Override
    public com.google.protobuf.ByteString
    getMaAppCityBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maAppCity_);
    }

    /**
     * <code>int32 ma_attempt = 2;</code>
     */
    @Override
    public int getMaAttempt() {
        return maAttempt_;
    }

    /**
     * <code>string ma_auth_state = 13;</code>
     */
    @Override
    public String getMaAuthState() {
        return maAuthState_;
    }

    /**
     * <code>string ma_auth_state = 13;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getMaAuthStateBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maAuthState_);
    }

    @Override
    public String getMaConnectionType() {
        return maConnectionType_;
    }

    @Override
    public com.google.protobuf.ByteString
    getMaConnectionTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maConnectionType_);
    }

    @Override
    public String getMaCountryIso() {
        return maCountryIso_;
    }

    @Override
    public com.google.protobuf.ByteString
    getMaCountryIsoBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maCountryIso_);
    }

    @Override
    public String getMaDeviceIpv4() {
        return maDeviceIpv4_;
    }

    @Override
    public com.google.protobuf.ByteString
    getMaDeviceIpv4Bytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maDeviceIpv4_);
    }

    @Override
    public String getMaDeviceIpv6() {
        return maDeviceIpv6_;
    }

    @Override
    public com.google.protobuf.ByteString
    getMaDeviceIpv6Bytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maDeviceIpv6_);
    }

    /**
     * <code>string ma_fingerprint_app = 1;</code>
     */
    @Override
    public String getMaFingerprintApp() {
        return maFingerprintApp_;
    }

    @Override
    public com.google.protobuf.ByteString
    getMaFingerprintAppBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maFingerprintApp_);
    }

    @Override
    public String getMaInteractionType() {
        return maInteractionType_;
    }

    @Override
    public com.google.protobuf.ByteString
    getMaInteractionTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maInteractionType_);
    }

    /**
     * <code>int64 ma_launch_id = 15;</code>
     */
    @Override
    public long getMaLaunchId() {
        return maLaunchId_;
    }

    /**
     * <code>int32 ma_max_mc = 12;</code>
     */
    @Override
    public int getMaMaxMc() {
        return maMaxMc_;
    }

    /**
     * <code>int32 ma_mc_cache_limit = 11;</code>
     */
    @Override
    public int getMaMcCacheLimit() {
        return maMcCacheLimit_;
    }

    @Override
    public int getMaMcc() {
        return maMcc_;
    }

    @Override
    public int getMaMnc() {
        return maMnc_;
    }

    @Override
    public String getMaOperatorName() {
        return maOperatorName_;
    }

    @Override
    public com.google.protobuf.ByteString
    getMaOperatorNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maOperatorName_);
    }

    @Override
    public boolean hasMaAppCity() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public boolean hasMaConnectionType() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public boolean hasMaCountryIso() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    @Override
    public boolean hasMaDeviceIpv4() {
        return ((bitField0_ & 0x00000080) != 0);
    }

    @Override
    public boolean hasMaDeviceIpv6() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    @Override
    public boolean hasMaMcc() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    @Override
    public boolean hasMaMnc() {
        return ((bitField0_ & 0x00000040) != 0);
    }

    @Override
    public boolean hasMaOperatorName() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    private void setMaAppCity(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000002;
        maAppCity_ = value;
    }

    private void setMaAppCityBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maAppCity_ = value.toStringUtf8();
        bitField0_ |= 0x00000002;
    }

    private void setMaAttempt(int value) {

        maAttempt_ = value;
    }

    private void setMaAuthState(
            String value) {
        value.getClass();

        maAuthState_ = value;
    }

    private void setMaAuthStateBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maAuthState_ = value.toStringUtf8();
    }

    private void setMaConnectionType(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        maConnectionType_ = value;
    }

    private void setMaConnectionTypeBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maConnectionType_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
    }

    private void setMaCountryIso(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000004;
        maCountryIso_ = value;
    }

    private void setMaCountryIsoBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maCountryIso_ = value.toStringUtf8();
        bitField0_ |= 0x00000004;
    }

    private void setMaDeviceIpv4(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000080;
        maDeviceIpv4_ = value;
    }

    private void setMaDeviceIpv4Bytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maDeviceIpv4_ = value.toStringUtf8();
        bitField0_ |= 0x00000080;
    }

    private void setMaDeviceIpv6(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000010;
        maDeviceIpv6_ = value;
    }

    private void setMaDeviceIpv6Bytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maDeviceIpv6_ = value.toStringUtf8();
        bitField0_ |= 0x00000010;
    }

    private void setMaFingerprintApp(
            String value) {
        value.getClass();

        maFingerprintApp_ = value;
    }

    private void setMaFingerprintAppBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maFingerprintApp_ = value.toStringUtf8();
    }

    private void setMaInteractionType(
            String value) {
        value.getClass();

        maInteractionType_ = value;
    }

    private void setMaInteractionTypeBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maInteractionType_ = value.toStringUtf8();
    }

    private void setMaLaunchId(long value) {

        maLaunchId_ = value;
    }

    private void setMaMaxMc(int value) {

        maMaxMc_ = value;
    }

    private void setMaMcCacheLimit(int value) {

        maMcCacheLimit_ = value;
    }

    private void setMaMcc(int value) {
        bitField0_ |= 0x00000020;
        maMcc_ = value;
    }

    private void setMaMnc(int value) {
        bitField0_ |= 0x00000040;
        maMnc_ = value;
    }

    private void setMaOperatorName(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000008;
        maOperatorName_ = value;
    }

    private void setMaOperatorNameBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maOperatorName_ = value.toStringUtf8();
        bitField0_ |= 0x00000008;
    }

}
