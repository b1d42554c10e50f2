package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AppStatic extends GeneratedMessageLite<AppStatic, AppStatic.Builder> implements AppStaticOrBuilder {
    private int bitField0_;
    public static final int MA_IFA_FIELD_NUMBER = 1;
    private String maIfa_ = "";
    public static final int MA_GAID_FIELD_NUMBER = 2;
    private String maGaid_ = "";
    public static final int MA_OAID_FIELD_NUMBER = 3;
    private String maOaid_ = "";
    public static final int MA_WAID_FIELD_NUMBER = 4;
    private String maWaid_ = "";
    public static final int MA_IDFV_FIELD_NUMBER = 5;
    private String maIdfv_ = "";
    public static final int MA_FINGERPRINT_TESTS_FIELD_NUMBER = 6;
    private String maFingerprintTests_ = "";
    public static final int MA_DEVICE_MANUFACTURER_FIELD_NUMBER = 7;
    private String maDeviceManufacturer_ = "";
    public static final int MA_DEVICE_MODEL_FIELD_NUMBER = 8;
    private String maDeviceModel_ = "";
    public static final int MA_OS_NAME_FIELD_NUMBER = 9;
    private String maOsName_ = "";
    public static final int MA_OS_VERSION_FIELD_NUMBER = 10;
    private String maOsVersion_ = "";
    public static final int MA_APPLICATION_ID_FIELD_NUMBER = 11;
    private String maApplicationId_ = "";
    public static final int MA_APP_PACKAGE_NAME_FIELD_NUMBER = 12;
    private String maAppPackageName_ = "";
    public static final int MA_APP_VERSION_NAME_FIELD_NUMBER = 13;
    private String maAppVersionName_ = "";
    public static final int MA_APP_INSTALLATION_ID_FIELD_NUMBER = 14;
    private String maAppInstallationId_ = "";
    public static final int MA_APP_BUILD_NUMBER_FIELD_NUMBER = 15;
    private String maAppBuildNumber_ = "";
    public static final int MA_CLIENT_VERSION_FIELD_NUMBER = 16;
    private String maClientVersion_ = "";
    public static final int MA_DEVICE_FIRMWARE_FIELD_NUMBER = 17;
    private String maDeviceFirmware_ = "";
    public static final int MA_BRAND_FIELD_NUMBER = 18;
    private String maBrand_ = "";

    private static volatile Parser<AppStatic> PARSER;
    private static final AppStatic DEFAULT_INSTANCE = new AppStatic();

    static {
        GeneratedMessageLite.registerDefaultInstance(AppStatic.class, DEFAULT_INSTANCE);
    }

    private AppStatic() {
    }

    @Override
    public boolean hasMaIfa() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public String getMaIfa() {
        return this.maIfa_;
    }

    @Override
    public ByteString getMaIfaBytes() {
        return ByteString.copyFromUtf8(this.maIfa_);
    }

    private void setMaIfa(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.maIfa_ = value;
    }

    private void clearMaIfa() {
        this.bitField0_ &= -2;
        this.maIfa_ = getDefaultInstance().getMaIfa();
    }

    private void setMaIfaBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maIfa_ = value.toStringUtf8();
        this.bitField0_ |= 1;
    }

    @Override
    public boolean hasMaGaid() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public String getMaGaid() {
        return this.maGaid_;
    }

    @Override
    public ByteString getMaGaidBytes() {
        return ByteString.copyFromUtf8(this.maGaid_);
    }

    private void setMaGaid(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.maGaid_ = value;
    }

    private void clearMaGaid() {
        this.bitField0_ &= -3;
        this.maGaid_ = getDefaultInstance().getMaGaid();
    }

    private void setMaGaidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maGaid_ = value.toStringUtf8();
        this.bitField0_ |= 2;
    }

    @Override
    public boolean hasMaOaid() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public String getMaOaid() {
        return this.maOaid_;
    }

    @Override
    public ByteString getMaOaidBytes() {
        return ByteString.copyFromUtf8(this.maOaid_);
    }

    private void setMaOaid(String value) {
        value.getClass();
        this.bitField0_ |= 4;
        this.maOaid_ = value;
    }

    private void clearMaOaid() {
        this.bitField0_ &= -5;
        this.maOaid_ = getDefaultInstance().getMaOaid();
    }

    private void setMaOaidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maOaid_ = value.toStringUtf8();
        this.bitField0_ |= 4;
    }

    @Override
    public boolean hasMaWaid() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public String getMaWaid() {
        return this.maWaid_;
    }

    @Override
    public ByteString getMaWaidBytes() {
        return ByteString.copyFromUtf8(this.maWaid_);
    }

    private void setMaWaid(String value) {
        value.getClass();
        this.bitField0_ |= 8;
        this.maWaid_ = value;
    }

    private void clearMaWaid() {
        this.bitField0_ &= -9;
        this.maWaid_ = getDefaultInstance().getMaWaid();
    }

    private void setMaWaidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maWaid_ = value.toStringUtf8();
        this.bitField0_ |= 8;
    }

    @Override
    public boolean hasMaIdfv() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override
    public String getMaIdfv() {
        return this.maIdfv_;
    }

    @Override
    public ByteString getMaIdfvBytes() {
        return ByteString.copyFromUtf8(this.maIdfv_);
    }

    private void setMaIdfv(String value) {
        value.getClass();
        this.bitField0_ |= 16;
        this.maIdfv_ = value;
    }

    private void clearMaIdfv() {
        this.bitField0_ &= -17;
        this.maIdfv_ = getDefaultInstance().getMaIdfv();
    }

    private void setMaIdfvBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maIdfv_ = value.toStringUtf8();
        this.bitField0_ |= 16;
    }

    @Override
    public boolean hasMaFingerprintTests() {
        return (this.bitField0_ & 32) != 0;
    }

    @Override
    public String getMaFingerprintTests() {
        return this.maFingerprintTests_;
    }

    @Override
    public ByteString getMaFingerprintTestsBytes() {
        return ByteString.copyFromUtf8(this.maFingerprintTests_);
    }

    private void setMaFingerprintTests(String value) {
        value.getClass();
        this.bitField0_ |= 32;
        this.maFingerprintTests_ = value;
    }

    private void clearMaFingerprintTests() {
        this.bitField0_ &= -33;
        this.maFingerprintTests_ = getDefaultInstance().getMaFingerprintTests();
    }

    private void setMaFingerprintTestsBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maFingerprintTests_ = value.toStringUtf8();
        this.bitField0_ |= 32;
    }

    @Override
    public boolean hasMaDeviceManufacturer() {
        return (this.bitField0_ & 64) != 0;
    }

    @Override
    public String getMaDeviceManufacturer() {
        return this.maDeviceManufacturer_;
    }

    @Override
    public ByteString getMaDeviceManufacturerBytes() {
        return ByteString.copyFromUtf8(this.maDeviceManufacturer_);
    }

    private void setMaDeviceManufacturer(String value) {
        value.getClass();
        this.bitField0_ |= 64;
        this.maDeviceManufacturer_ = value;
    }

    private void clearMaDeviceManufacturer() {
        this.bitField0_ &= -65;
        this.maDeviceManufacturer_ = getDefaultInstance().getMaDeviceManufacturer();
    }

    private void setMaDeviceManufacturerBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maDeviceManufacturer_ = value.toStringUtf8();
        this.bitField0_ |= 64;
    }

    @Override
    public boolean hasMaDeviceModel() {
        return (this.bitField0_ & 128) != 0;
    }

    @Override
    public String getMaDeviceModel() {
        return this.maDeviceModel_;
    }

    @Override
    public ByteString getMaDeviceModelBytes() {
        return ByteString.copyFromUtf8(this.maDeviceModel_);
    }

    private void setMaDeviceModel(String value) {
        value.getClass();
        this.bitField0_ |= 128;
        this.maDeviceModel_ = value;
    }

    private void clearMaDeviceModel() {
        this.bitField0_ &= -129;
        this.maDeviceModel_ = getDefaultInstance().getMaDeviceModel();
    }

    private void setMaDeviceModelBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maDeviceModel_ = value.toStringUtf8();
        this.bitField0_ |= 128;
    }

    @Override
    public boolean hasMaOsName() {
        return (this.bitField0_ & 256) != 0;
    }

    @Override
    public String getMaOsName() {
        return this.maOsName_;
    }

    @Override
    public ByteString getMaOsNameBytes() {
        return ByteString.copyFromUtf8(this.maOsName_);
    }

    private void setMaOsName(String value) {
        value.getClass();
        this.bitField0_ |= 256;
        this.maOsName_ = value;
    }

    private void clearMaOsName() {
        this.bitField0_ &= -257;
        this.maOsName_ = getDefaultInstance().getMaOsName();
    }

    private void setMaOsNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maOsName_ = value.toStringUtf8();
        this.bitField0_ |= 256;
    }

    @Override
    public boolean hasMaOsVersion() {
        return (this.bitField0_ & 512) != 0;
    }

    @Override
    public String getMaOsVersion() {
        return this.maOsVersion_;
    }

    @Override
    public ByteString getMaOsVersionBytes() {
        return ByteString.copyFromUtf8(this.maOsVersion_);
    }

    private void setMaOsVersion(String value) {
        value.getClass();
        this.bitField0_ |= 512;
        this.maOsVersion_ = value;
    }

    private void clearMaOsVersion() {
        this.bitField0_ &= -513;
        this.maOsVersion_ = getDefaultInstance().getMaOsVersion();
    }

    private void setMaOsVersionBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maOsVersion_ = value.toStringUtf8();
        this.bitField0_ |= 512;
    }

    @Override
    public boolean hasMaApplicationId() {
        return (this.bitField0_ & 1024) != 0;
    }

    @Override
    public String getMaApplicationId() {
        return this.maApplicationId_;
    }

    @Override
    public ByteString getMaApplicationIdBytes() {
        return ByteString.copyFromUtf8(this.maApplicationId_);
    }

    private void setMaApplicationId(String value) {
        value.getClass();
        this.bitField0_ |= 1024;
        this.maApplicationId_ = value;
    }

    private void clearMaApplicationId() {
        this.bitField0_ &= -1025;
        this.maApplicationId_ = getDefaultInstance().getMaApplicationId();
    }

    private void setMaApplicationIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maApplicationId_ = value.toStringUtf8();
        this.bitField0_ |= 1024;
    }

    @Override
    public boolean hasMaAppPackageName() {
        return (this.bitField0_ & 2048) != 0;
    }

    @Override
    public String getMaAppPackageName() {
        return this.maAppPackageName_;
    }

    @Override
    public ByteString getMaAppPackageNameBytes() {
        return ByteString.copyFromUtf8(this.maAppPackageName_);
    }

    private void setMaAppPackageName(String value) {
        value.getClass();
        this.bitField0_ |= 2048;
        this.maAppPackageName_ = value;
    }

    private void clearMaAppPackageName() {
        this.bitField0_ &= -2049;
        this.maAppPackageName_ = getDefaultInstance().getMaAppPackageName();
    }

    private void setMaAppPackageNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maAppPackageName_ = value.toStringUtf8();
        this.bitField0_ |= 2048;
    }

    @Override
    public boolean hasMaAppVersionName() {
        return (this.bitField0_ & 4096) != 0;
    }

    @Override
    public String getMaAppVersionName() {
        return this.maAppVersionName_;
    }

    @Override
    public ByteString getMaAppVersionNameBytes() {
        return ByteString.copyFromUtf8(this.maAppVersionName_);
    }

    private void setMaAppVersionName(String value) {
        value.getClass();
        this.bitField0_ |= 4096;
        this.maAppVersionName_ = value;
    }

    private void clearMaAppVersionName() {
        this.bitField0_ &= -4097;
        this.maAppVersionName_ = getDefaultInstance().getMaAppVersionName();
    }

    private void setMaAppVersionNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maAppVersionName_ = value.toStringUtf8();
        this.bitField0_ |= 4096;
    }

    @Override
    public boolean hasMaAppInstallationId() {
        return (this.bitField0_ & 8192) != 0;
    }

    @Override
    public String getMaAppInstallationId() {
        return this.maAppInstallationId_;
    }

    @Override
    public ByteString getMaAppInstallationIdBytes() {
        return ByteString.copyFromUtf8(this.maAppInstallationId_);
    }

    private void setMaAppInstallationId(String value) {
        value.getClass();
        this.bitField0_ |= 8192;
        this.maAppInstallationId_ = value;
    }

    private void clearMaAppInstallationId() {
        this.bitField0_ &= -8193;
        this.maAppInstallationId_ = getDefaultInstance().getMaAppInstallationId();
    }

    private void setMaAppInstallationIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maAppInstallationId_ = value.toStringUtf8();
        this.bitField0_ |= 8192;
    }

    @Override
    public boolean hasMaAppBuildNumber() {
        return (this.bitField0_ & 16384) != 0;
    }

    @Override
    public String getMaAppBuildNumber() {
        return this.maAppBuildNumber_;
    }

    @Override
    public ByteString getMaAppBuildNumberBytes() {
        return ByteString.copyFromUtf8(this.maAppBuildNumber_);
    }

    private void setMaAppBuildNumber(String value) {
        value.getClass();
        this.bitField0_ |= 16384;
        this.maAppBuildNumber_ = value;
    }

    private void clearMaAppBuildNumber() {
        this.bitField0_ &= -16385;
        this.maAppBuildNumber_ = getDefaultInstance().getMaAppBuildNumber();
    }

    private void setMaAppBuildNumberBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maAppBuildNumber_ = value.toStringUtf8();
        this.bitField0_ |= 16384;
    }

    @Override
    public boolean hasMaClientVersion() {
        return (this.bitField0_ & 32768) != 0;
    }

    @Override
    public String getMaClientVersion() {
        return this.maClientVersion_;
    }

    @Override
    public ByteString getMaClientVersionBytes() {
        return ByteString.copyFromUtf8(this.maClientVersion_);
    }

    private void setMaClientVersion(String value) {
        value.getClass();
        this.bitField0_ |= 32768;
        this.maClientVersion_ = value;
    }

    private void clearMaClientVersion() {
        this.bitField0_ &= -32769;
        this.maClientVersion_ = getDefaultInstance().getMaClientVersion();
    }

    private void setMaClientVersionBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maClientVersion_ = value.toStringUtf8();
        this.bitField0_ |= 32768;
    }

    @Override
    public boolean hasMaDeviceFirmware() {
        return (this.bitField0_ & 65536) != 0;
    }

    @Override
    public String getMaDeviceFirmware() {
        return this.maDeviceFirmware_;
    }

    @Override
    public ByteString getMaDeviceFirmwareBytes() {
        return ByteString.copyFromUtf8(this.maDeviceFirmware_);
    }

    private void setMaDeviceFirmware(String value) {
        value.getClass();
        this.bitField0_ |= 65536;
        this.maDeviceFirmware_ = value;
    }

    private void clearMaDeviceFirmware() {
        this.bitField0_ &= -65537;
        this.maDeviceFirmware_ = getDefaultInstance().getMaDeviceFirmware();
    }

    private void setMaDeviceFirmwareBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maDeviceFirmware_ = value.toStringUtf8();
        this.bitField0_ |= 65536;
    }

    @Override
    public boolean hasMaBrand() {
        return (this.bitField0_ & 131072) != 0;
    }

    @Override
    public String getMaBrand() {
        return this.maBrand_;
    }

    @Override
    public ByteString getMaBrandBytes() {
        return ByteString.copyFromUtf8(this.maBrand_);
    }

    private void setMaBrand(String value) {
        value.getClass();
        this.bitField0_ |= 131072;
        this.maBrand_ = value;
    }

    private void clearMaBrand() {
        this.bitField0_ &= -131073;
        this.maBrand_ = getDefaultInstance().getMaBrand();
    }

    private void setMaBrandBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.maBrand_ = value.toStringUtf8();
        this.bitField0_ |= 131072;
    }

    public static AppStatic parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (AppStatic) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppStatic parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AppStatic) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppStatic parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (AppStatic) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppStatic parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AppStatic) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppStatic parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (AppStatic) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppStatic parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AppStatic) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppStatic parseFrom(InputStream input) throws IOException {
        return (AppStatic) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppStatic parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AppStatic) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppStatic parseDelimitedFrom(InputStream input) throws IOException {
        return (AppStatic) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AppStatic parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AppStatic) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppStatic parseFrom(CodedInputStream input) throws IOException {
        return (AppStatic) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppStatic parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AppStatic) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AppStatic prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AppStatic, Builder> implements AppStaticOrBuilder {
        private Builder() {
            super(AppStatic.defaultInstanceForBuilder());
        }

        public Builder(int ignored) {
            this();
        }

        @Override
        public boolean hasMaIfa() {
            return ((AppStatic) this.instance).hasMaIfa();
        }

        @Override
        public String getMaIfa() {
            return ((AppStatic) this.instance).getMaIfa();
        }

        @Override
        public ByteString getMaIfaBytes() {
            return ((AppStatic) this.instance).getMaIfaBytes();
        }

        public Builder setMaIfa(String value) {
            copyOnWrite();
            AppStatic.writeMaIfa((AppStatic) this.instance, value);
            return this;
        }

        public Builder clearMaIfa() {
            copyOnWrite();
            AppStatic.resetMaIfa((AppStatic) this.instance);
            return this;
        }

        public Builder setMaIfaBytes(ByteString value) {
            copyOnWrite();
            AppStatic.writeMaIfaBytes((AppStatic) this.instance, value);
            return this;
        }

        @Override
        public boolean hasMaGaid() {
            return ((AppStatic) this.instance).hasMaGaid();
        }

        @Override
        public String getMaGaid() {
            return ((AppStatic) this.instance).getMaGaid();
        }

        @Override
        public ByteString getMaGaidBytes() {
            return ((AppStatic) this.instance).getMaGaidBytes();
        }

        public Builder setMaGaid(String value) {
            copyOnWrite();
            AppStatic.writeMaGaid((AppStatic) this.instance, value);
            return this;
        }

        public Builder clearMaGaid() {
            copyOnWrite();
            AppStatic.resetMaGaid((AppStatic) this.instance);
            return this;
        }

        public Builder setMaGaidBytes(ByteString value) {
            copyOnWrite();
            AppStatic.writeMaGaidBytes((AppStatic) this.instance, value);
            return this;
        }

        @Override
        public boolean hasMaOaid() {
            return ((AppStatic) this.instance).hasMaOaid();
        }

        @Override
        public String getMaOaid() {
            return ((AppStatic) this.instance).getMaOaid();
        }

        @Override
        public ByteString getMaOaidBytes() {
            return ((AppStatic) this.instance).getMaOaidBytes();
        }

        public Builder setMaOaid(String value) {
            copyOnWrite();
            AppStatic.writeMaOaid((AppStatic) this.instance, value);
            return this;
        }

        public Builder clearMaOaid() {
            copyOnWrite();
            AppStatic.resetMaOaid((AppStatic) this.instance);
            return this;
        }

        public Builder setMaOaidBytes(ByteString value) {
            copyOnWrite();
            AppStatic.writeMaOaidBytes((AppStatic) this.instance, value);
            return this;
        }

        @Override
        public boolean hasMaWaid() {
            return ((AppStatic) this.instance).hasMaWaid();
        }

        @Override
        public String getMaWaid() {
            return ((AppStatic) this.instance).getMaWaid();
        }

        @Override
        public ByteString getMaWaidBytes() {
            return ((AppStatic) this.instance).getMaWaidBytes();
        }

        public Builder setMaWaid(String value) {
            copyOnWrite();
            AppStatic.writeMaWaid((AppStatic) this.instance, value);
            return this;
        }

        public Builder clearMaWaid() {
            copyOnWrite();
            AppStatic.resetMaWaid((AppStatic) this.instance);
            return this;
        }

        public Builder setMaWaidBytes(ByteString value) {
            copyOnWrite();
            AppStatic.writeMaWaidBytes((AppStatic) this.instance, value);
            return this;
        }

        @Override
        public boolean hasMaIdfv() {
            return ((AppStatic) this.instance).hasMaIdfv();
        }

        @Override
        public String getMaIdfv() {
            return ((AppStatic) this.instance).getMaIdfv();
        }

        @Override
        public ByteString getMaIdfvBytes() {
            return ((AppStatic) this.instance).getMaIdfvBytes();
        }

        public Builder setMaIdfv(String value) {
            copyOnWrite();
            AppStatic.writeMaIdfv((AppStatic) this.instance, value);
            return this;
        }

        public Builder clearMaIdfv() {
            copyOnWrite();
            AppStatic.resetMaIdfv((AppStatic) this.instance);
            return this;
        }

        public Builder setMaIdfvBytes(ByteString value) {
            copyOnWrite();
            AppStatic.writeMaIdfvBytes((AppStatic) this.instance, value);
            return this;
        }

        @Override
        public boolean hasMaFingerprintTests() {
            return ((AppStatic) this.instance).hasMaFingerprintTests();
        }

        @Override
        public String getMaFingerprintTests() {
            return ((AppStatic) this.instance).getMaFingerprintTests();
        }

        @Override
        public ByteString getMaFingerprintTestsBytes() {
            return ((AppStatic) this.instance).getMaFingerprintTestsBytes();
        }

        public Builder setMaFingerprintTests(String value) {
            copyOnWrite();
            AppStatic.writeMaFingerprintTests((AppStatic) this.instance, value);
            return this;
        }

        public Builder clearMaFingerprintTests() {
            copyOnWrite();
            AppStatic.resetMaFingerprintTests((AppStatic) this.instance);
            return this;
        }

        public Builder setMaFingerprintTestsBytes(ByteString value) {
            copyOnWrite();
            AppStatic.writeMaFingerprintTestsBytes((AppStatic) this.instance, value);
            return this;
        }

        @Override
        public boolean hasMaDeviceManufacturer() {
            return ((AppStatic) this.instance).hasMaDeviceManufacturer();
        }

        @Override
        public String getMaDeviceManufacturer() {
            return ((AppStatic) this.instance).getMaDeviceManufacturer();
        }

        @Override
        public ByteString getMaDeviceManufacturerBytes() {
            return ((AppStatic) this.instance).getMaDeviceManufacturerBytes();
        }

        public Builder setMaDeviceManufacturer(String value) {
            copyOnWrite();
            AppStatic.writeMaDeviceManufacturer((AppStatic) this.instance, value);
            return this;
        }

        public Builder clearMaDeviceManufacturer() {
            copyOnWrite();
            AppStatic.resetMaDeviceManufacturer((AppStatic) this.instance);
            return this;
        }

        public Builder setMaDeviceManufacturerBytes(ByteString value) {
            copyOnWrite();
            AppStatic.writeMaDeviceManufacturerBytes((AppStatic) this.instance, value);
            return this;
        }

        @Override
        public boolean hasMaDeviceModel() {
            return ((AppStatic) this.instance).hasMaDeviceModel();
        }

        @Override
        public String getMaDeviceModel() {
            return ((AppStatic) this.instance).getMaDeviceModel();
        }

        @Override
        public ByteString getMaDeviceModelBytes() {
            return ((AppStatic) this.instance).getMaDeviceModelBytes();
        }

        public Builder setMaDeviceModel(String value) {
            copyOnWrite();
            AppStatic.writeMaDeviceModel((AppStatic) this.instance, value);
            return this;
        }

        public Builder clearMaDeviceModel() {
            copyOnWrite();
            AppStatic.resetMaDeviceModel((AppStatic) this.instance);
            return this;
        }

        public Builder setMaDeviceModelBytes(ByteString value) {
            copyOnWrite();
            AppStatic.writeMaDeviceModelBytes((AppStatic) this.instance, value);
            return this;
        }

        @Override
        public boolean hasMaOsName() {
            return ((AppStatic) this.instance).hasMaOsName();
        }

        @Override
        public String getMaOsName() {
            return ((AppStatic) this.instance).getMaOsName();
        }

        @Override
        public ByteString getMaOsNameBytes() {
            return ((AppStatic) this.instance).getMaOsNameBytes();
        }

        public Builder setMaOsName(String value) {
            copyOnWrite();
            AppStatic.writeMaOsName((AppStatic) this.instance, value);
            return this;
        }

        public Builder clearMaOsName() {
            copyOnWrite();
            AppStatic.resetMaOsName((AppStatic) this.instance);
            return this;
        }

        public Builder setMaOsNameBytes(ByteString value) {
            copyOnWrite();
            AppStatic.writeMaOsNameBytes((AppStatic) this.instance, value);
            return this;
        }

        @Override
        public boolean hasMaOsVersion() {
            return ((AppStatic) this.instance).hasMaOsVersion();
        }

        @Override
        public String getMaOsVersion() {
            return ((AppStatic) this.instance).getMaOsVersion();
        }

        @Override
        public ByteString getMaOsVersionBytes() {
            return ((AppStatic) this.instance).getMaOsVersionBytes();
        }

        public Builder setMaOsVersion(String value) {
            copyOnWrite();
            AppStatic.writeMaOsVersion((AppStatic) this.instance, value);
            return this;
        }

        public Builder clearMaOsVersion() {
            copyOnWrite();
            AppStatic.resetMaOsVersion((AppStatic) this.instance);
            return this;
        }

        public Builder setMaOsVersionBytes(ByteString value) {
            copyOnWrite();
            AppStatic.writeMaOsVersionBytes((AppStatic) this.instance, value);
            return this;
        }

        @Override
        public boolean hasMaApplicationId() {
            return ((AppStatic) this.instance).hasMaApplicationId();
        }

        @Override
        public String getMaApplicationId() {
            return ((AppStatic) this.instance).getMaApplicationId();
        }

        @Override
        public ByteString getMaApplicationIdBytes() {
            return ((AppStatic) this.instance).getMaApplicationIdBytes();
        }

        public Builder setMaApplicationId(String value) {
            copyOnWrite();
            AppStatic.writeMaApplicationId((AppStatic) this.instance, value);
            return this;
        }

        public Builder clearMaApplicationId() {
            copyOnWrite();
            AppStatic.resetMaApplicationId((AppStatic) this.instance);
            return this;
        }

        public Builder setMaApplicationIdBytes(ByteString value) {
            copyOnWrite();
            AppStatic.writeMaApplicationIdBytes((AppStatic) this.instance, value);
            return this;
        }

        @Override
        public boolean hasMaAppPackageName() {
            return ((AppStatic) this.instance).hasMaAppPackageName();
        }

        @Override
        public String getMaAppPackageName() {
            return ((AppStatic) this.instance).getMaAppPackageName();
        }

        @Override
        public ByteString getMaAppPackageNameBytes() {
            return ((AppStatic) this.instance).getMaAppPackageNameBytes();
        }

        public Builder setMaAppPackageName(String value) {
            copyOnWrite();
            AppStatic.writeMaAppPackageName((AppStatic) this.instance, value);
            return this;
        }

        public Builder clearMaAppPackageName() {
            copyOnWrite();
            AppStatic.resetMaAppPackageName((AppStatic) this.instance);
            return this;
        }

        public Builder setMaAppPackageNameBytes(ByteString value) {
            copyOnWrite();
            AppStatic.writeMaAppPackageNameBytes((AppStatic) this.instance, value);
            return this;
        }

        @Override
        public boolean hasMaAppVersionName() {
            return ((AppStatic) this.instance).hasMaAppVersionName();
        }

        @Override
        public String getMaAppVersionName() {
            return ((AppStatic) this.instance).getMaAppVersionName();
        }

        @Override
        public ByteString getMaAppVersionNameBytes() {
            return ((AppStatic) this.instance).getMaAppVersionNameBytes();
        }

        public Builder setMaAppVersionName(String value) {
            copyOnWrite();
            AppStatic.writeMaAppVersionName((AppStatic) this.instance, value);
            return this;
        }

        public Builder clearMaAppVersionName() {
            copyOnWrite();
            AppStatic.resetMaAppVersionName((AppStatic) this.instance);
            return this;
        }

        public Builder setMaAppVersionNameBytes(ByteString value) {
            copyOnWrite();
            AppStatic.writeMaAppVersionNameBytes((AppStatic) this.instance, value);
            return this;
        }

        @Override
        public boolean hasMaAppInstallationId() {
            return ((AppStatic) this.instance).hasMaAppInstallationId();
        }

        @Override
        public String getMaAppInstallationId() {
            return ((AppStatic) this.instance).getMaAppInstallationId();
        }

        @Override
        public ByteString getMaAppInstallationIdBytes() {
            return ((AppStatic) this.instance).getMaAppInstallationIdBytes();
        }

        public Builder setMaAppInstallationId(String value) {
            copyOnWrite();
            AppStatic.writeMaAppInstallationId((AppStatic) this.instance, value);
            return this;
        }

        public Builder clearMaAppInstallationId() {
            copyOnWrite();
            AppStatic.resetMaAppInstallationId((AppStatic) this.instance);
            return this;
        }

        public Builder setMaAppInstallationIdBytes(ByteString value) {
            copyOnWrite();
            AppStatic.writeMaAppInstallationIdBytes((AppStatic) this.instance, value);
            return this;
        }

        @Override
        public boolean hasMaAppBuildNumber() {
            return ((AppStatic) this.instance).hasMaAppBuildNumber();
        }

        @Override
        public String getMaAppBuildNumber() {
            return ((AppStatic) this.instance).getMaAppBuildNumber();
        }

        @Override
        public ByteString getMaAppBuildNumberBytes() {
            return ((AppStatic) this.instance).getMaAppBuildNumberBytes();
        }

        public Builder setMaAppBuildNumber(String value) {
            copyOnWrite();
            AppStatic.writeMaAppBuildNumber((AppStatic) this.instance, value);
            return this;
        }

        public Builder clearMaAppBuildNumber() {
            copyOnWrite();
            AppStatic.resetMaAppBuildNumber((AppStatic) this.instance);
            return this;
        }

        public Builder setMaAppBuildNumberBytes(ByteString value) {
            copyOnWrite();
            AppStatic.writeMaAppBuildNumberBytes((AppStatic) this.instance, value);
            return this;
        }

        @Override
        public boolean hasMaClientVersion() {
            return ((AppStatic) this.instance).hasMaClientVersion();
        }

        @Override
        public String getMaClientVersion() {
            return ((AppStatic) this.instance).getMaClientVersion();
        }

        @Override
        public ByteString getMaClientVersionBytes() {
            return ((AppStatic) this.instance).getMaClientVersionBytes();
        }

        public Builder setMaClientVersion(String value) {
            copyOnWrite();
            AppStatic.writeMaClientVersion((AppStatic) this.instance, value);
            return this;
        }

        public Builder clearMaClientVersion() {
            copyOnWrite();
            AppStatic.resetMaClientVersion((AppStatic) this.instance);
            return this;
        }

        public Builder setMaClientVersionBytes(ByteString value) {
            copyOnWrite();
            AppStatic.writeMaClientVersionBytes((AppStatic) this.instance, value);
            return this;
        }

        @Override
        public boolean hasMaDeviceFirmware() {
            return ((AppStatic) this.instance).hasMaDeviceFirmware();
        }

        @Override
        public String getMaDeviceFirmware() {
            return ((AppStatic) this.instance).getMaDeviceFirmware();
        }

        @Override
        public ByteString getMaDeviceFirmwareBytes() {
            return ((AppStatic) this.instance).getMaDeviceFirmwareBytes();
        }

        public Builder setMaDeviceFirmware(String value) {
            copyOnWrite();
            AppStatic.writeMaDeviceFirmware((AppStatic) this.instance, value);
            return this;
        }

        public Builder clearMaDeviceFirmware() {
            copyOnWrite();
            AppStatic.resetMaDeviceFirmware((AppStatic) this.instance);
            return this;
        }

        public Builder setMaDeviceFirmwareBytes(ByteString value) {
            copyOnWrite();
            AppStatic.writeMaDeviceFirmwareBytes((AppStatic) this.instance, value);
            return this;
        }

        @Override
        public boolean hasMaBrand() {
            return ((AppStatic) this.instance).hasMaBrand();
        }

        @Override
        public String getMaBrand() {
            return ((AppStatic) this.instance).getMaBrand();
        }

        @Override
        public ByteString getMaBrandBytes() {
            return ((AppStatic) this.instance).getMaBrandBytes();
        }

        public Builder setMaBrand(String value) {
            copyOnWrite();
            AppStatic.writeMaBrand((AppStatic) this.instance, value);
            return this;
        }

        public Builder clearMaBrand() {
            copyOnWrite();
            AppStatic.resetMaBrand((AppStatic) this.instance);
            return this;
        }

        public Builder setMaBrandBytes(ByteString value) {
            copyOnWrite();
            AppStatic.writeMaBrandBytes((AppStatic) this.instance, value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "maIfa_", "maGaid_", "maOaid_", "maWaid_", "maIdfv_", "maFingerprintTests_", "maDeviceManufacturer_", "maDeviceModel_", "maOsName_", "maOsVersion_", "maApplicationId_", "maAppPackageName_", "maAppVersionName_", "maAppInstallationId_", "maAppBuildNumber_", "maClientVersion_", "maDeviceFirmware_", "maBrand_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0012\0\u0001\u0001\u0012\u0012\0\0\0\u0001\u1208\0\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004\u0006\u1208\u0005\u0007\u1208\u0006\b\u1208\u0007\t\u1208\b\n\u1208\t\u000b\u1208\n\f\u1208\u000b\r\u1208\f\u000e\u1208\r\u000f\u1208\u000e\u0010\u1208\u000f\u0011\u1208\u0010\u0012\u1208\u0011", objects);
            case NEW_MUTABLE_INSTANCE:
                return new AppStatic();
            case NEW_BUILDER:
                return new Builder(0);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AppStatic> parser = PARSER;
                if (parser == null) {
                    synchronized (AppStatic.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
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

    public static void writeMaIfa(AppStatic messageType, String value) {
        messageType.setMaIfa(value);
    }

    public static void resetMaIfa(AppStatic messageType) {
        messageType.clearMaIfa();
    }

    public static void writeMaIfaBytes(AppStatic messageType, ByteString value) {
        messageType.setMaIfaBytes(value);
    }

    public static void writeMaGaid(AppStatic messageType, String value) {
        messageType.setMaGaid(value);
    }

    public static void resetMaGaid(AppStatic messageType) {
        messageType.clearMaGaid();
    }

    public static void writeMaGaidBytes(AppStatic messageType, ByteString value) {
        messageType.setMaGaidBytes(value);
    }

    public static void writeMaOaid(AppStatic messageType, String value) {
        messageType.setMaOaid(value);
    }

    public static void resetMaOaid(AppStatic messageType) {
        messageType.clearMaOaid();
    }

    public static void writeMaOaidBytes(AppStatic messageType, ByteString value) {
        messageType.setMaOaidBytes(value);
    }

    public static void writeMaWaid(AppStatic messageType, String value) {
        messageType.setMaWaid(value);
    }

    public static void resetMaWaid(AppStatic messageType) {
        messageType.clearMaWaid();
    }

    public static void writeMaWaidBytes(AppStatic messageType, ByteString value) {
        messageType.setMaWaidBytes(value);
    }

    public static void writeMaIdfv(AppStatic messageType, String value) {
        messageType.setMaIdfv(value);
    }

    public static void resetMaIdfv(AppStatic messageType) {
        messageType.clearMaIdfv();
    }

    public static void writeMaIdfvBytes(AppStatic messageType, ByteString value) {
        messageType.setMaIdfvBytes(value);
    }

    public static void writeMaFingerprintTests(AppStatic messageType, String value) {
        messageType.setMaFingerprintTests(value);
    }

    public static void resetMaFingerprintTests(AppStatic messageType) {
        messageType.clearMaFingerprintTests();
    }

    public static void writeMaFingerprintTestsBytes(AppStatic messageType, ByteString value) {
        messageType.setMaFingerprintTestsBytes(value);
    }

    public static void writeMaDeviceManufacturer(AppStatic messageType, String value) {
        messageType.setMaDeviceManufacturer(value);
    }

    public static void resetMaDeviceManufacturer(AppStatic messageType) {
        messageType.clearMaDeviceManufacturer();
    }

    public static void writeMaDeviceManufacturerBytes(AppStatic messageType, ByteString value) {
        messageType.setMaDeviceManufacturerBytes(value);
    }

    public static void writeMaDeviceModel(AppStatic messageType, String value) {
        messageType.setMaDeviceModel(value);
    }

    public static void resetMaDeviceModel(AppStatic messageType) {
        messageType.clearMaDeviceModel();
    }

    public static void writeMaDeviceModelBytes(AppStatic messageType, ByteString value) {
        messageType.setMaDeviceModelBytes(value);
    }

    public static void writeMaOsName(AppStatic messageType, String value) {
        messageType.setMaOsName(value);
    }

    public static void resetMaOsName(AppStatic messageType) {
        messageType.clearMaOsName();
    }

    public static void writeMaOsNameBytes(AppStatic messageType, ByteString value) {
        messageType.setMaOsNameBytes(value);
    }

    public static void writeMaOsVersion(AppStatic messageType, String value) {
        messageType.setMaOsVersion(value);
    }

    public static void resetMaOsVersion(AppStatic messageType) {
        messageType.clearMaOsVersion();
    }

    public static void writeMaOsVersionBytes(AppStatic messageType, ByteString value) {
        messageType.setMaOsVersionBytes(value);
    }

    public static void writeMaApplicationId(AppStatic messageType, String value) {
        messageType.setMaApplicationId(value);
    }

    public static void resetMaApplicationId(AppStatic messageType) {
        messageType.clearMaApplicationId();
    }

    public static void writeMaApplicationIdBytes(AppStatic messageType, ByteString value) {
        messageType.setMaApplicationIdBytes(value);
    }

    public static void writeMaAppPackageName(AppStatic messageType, String value) {
        messageType.setMaAppPackageName(value);
    }

    public static void resetMaAppPackageName(AppStatic messageType) {
        messageType.clearMaAppPackageName();
    }

    public static void writeMaAppPackageNameBytes(AppStatic messageType, ByteString value) {
        messageType.setMaAppPackageNameBytes(value);
    }

    public static void writeMaAppVersionName(AppStatic messageType, String value) {
        messageType.setMaAppVersionName(value);
    }

    public static void resetMaAppVersionName(AppStatic messageType) {
        messageType.clearMaAppVersionName();
    }

    public static void writeMaAppVersionNameBytes(AppStatic messageType, ByteString value) {
        messageType.setMaAppVersionNameBytes(value);
    }

    public static void writeMaAppInstallationId(AppStatic messageType, String value) {
        messageType.setMaAppInstallationId(value);
    }

    public static void resetMaAppInstallationId(AppStatic messageType) {
        messageType.clearMaAppInstallationId();
    }

    public static void writeMaAppInstallationIdBytes(AppStatic messageType, ByteString value) {
        messageType.setMaAppInstallationIdBytes(value);
    }

    public static void writeMaAppBuildNumber(AppStatic messageType, String value) {
        messageType.setMaAppBuildNumber(value);
    }

    public static void resetMaAppBuildNumber(AppStatic messageType) {
        messageType.clearMaAppBuildNumber();
    }

    public static void writeMaAppBuildNumberBytes(AppStatic messageType, ByteString value) {
        messageType.setMaAppBuildNumberBytes(value);
    }

    public static void writeMaClientVersion(AppStatic messageType, String value) {
        messageType.setMaClientVersion(value);
    }

    public static void resetMaClientVersion(AppStatic messageType) {
        messageType.clearMaClientVersion();
    }

    public static void writeMaClientVersionBytes(AppStatic messageType, ByteString value) {
        messageType.setMaClientVersionBytes(value);
    }

    public static void writeMaDeviceFirmware(AppStatic messageType, String value) {
        messageType.setMaDeviceFirmware(value);
    }

    public static void resetMaDeviceFirmware(AppStatic messageType) {
        messageType.clearMaDeviceFirmware();
    }

    public static void writeMaDeviceFirmwareBytes(AppStatic messageType, ByteString value) {
        messageType.setMaDeviceFirmwareBytes(value);
    }

    public static void writeMaBrand(AppStatic messageType, String value) {
        messageType.setMaBrand(value);
    }

    public static void resetMaBrand(AppStatic messageType) {
        messageType.clearMaBrand();
    }

    public static void writeMaBrandBytes(AppStatic messageType, ByteString value) {
        messageType.setMaBrandBytes(value);
    }

    public static AppStatic defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static AppStatic getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AppStatic> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
