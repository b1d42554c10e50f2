package ru.telvolin.analytics.sdk2.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AppStatic extends com.google.protobuf.GeneratedMessageLite<AppStatic, AppStatic.Builder> implements AppStaticOrBuilder {
    private AppStatic() {
    }

    private int bitField0_;
    public static final int MA_IFA_FIELD_NUMBER = 1;
    private java.lang.String maIfa_ = "";

    /**
     * <code>optional string ma_ifa = 1;</code>
     * @return Whether the maIfa field is set.
     */
    @java.lang.Override
    public boolean hasMaIfa() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>optional string ma_ifa = 1;</code>
     * @return The maIfa.
     */
    @java.lang.Override
    public java.lang.String getMaIfa() {
        return maIfa_;
    }

    /**
     * <code>optional string ma_ifa = 1;</code>
     * @return The bytes for maIfa.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaIfaBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maIfa_);
    }

    /**
     * <code>optional string ma_ifa = 1;</code>
     * @param value The maIfa to set.
     */
    private void setMaIfa(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        maIfa_ = value;
    }

    /**
     * <code>optional string ma_ifa = 1;</code>
     */
    private void clearMaIfa() {
        bitField0_ = (bitField0_ & ~0x00000001);
        maIfa_ = getDefaultInstance().getMaIfa();
    }

    /**
     * <code>optional string ma_ifa = 1;</code>
     * @param value The bytes for maIfa to set.
     */
    private void setMaIfaBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maIfa_ = value.toStringUtf8();
        bitField0_ |= 0x00000001;
    }

    public static final int MA_GAID_FIELD_NUMBER = 2;
    private java.lang.String maGaid_ = "";

    /**
     * <code>optional string ma_gaid = 2;</code>
     * @return Whether the maGaid field is set.
     */
    @java.lang.Override
    public boolean hasMaGaid() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>optional string ma_gaid = 2;</code>
     * @return The maGaid.
     */
    @java.lang.Override
    public java.lang.String getMaGaid() {
        return maGaid_;
    }

    /**
     * <code>optional string ma_gaid = 2;</code>
     * @return The bytes for maGaid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaGaidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maGaid_);
    }

    /**
     * <code>optional string ma_gaid = 2;</code>
     * @param value The maGaid to set.
     */
    private void setMaGaid(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000002;
        maGaid_ = value;
    }

    /**
     * <code>optional string ma_gaid = 2;</code>
     */
    private void clearMaGaid() {
        bitField0_ = (bitField0_ & ~0x00000002);
        maGaid_ = getDefaultInstance().getMaGaid();
    }

    /**
     * <code>optional string ma_gaid = 2;</code>
     * @param value The bytes for maGaid to set.
     */
    private void setMaGaidBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maGaid_ = value.toStringUtf8();
        bitField0_ |= 0x00000002;
    }

    public static final int MA_OAID_FIELD_NUMBER = 3;
    private java.lang.String maOaid_ = "";

    /**
     * <code>optional string ma_oaid = 3;</code>
     * @return Whether the maOaid field is set.
     */
    @java.lang.Override
    public boolean hasMaOaid() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <code>optional string ma_oaid = 3;</code>
     * @return The maOaid.
     */
    @java.lang.Override
    public java.lang.String getMaOaid() {
        return maOaid_;
    }

    /**
     * <code>optional string ma_oaid = 3;</code>
     * @return The bytes for maOaid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaOaidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maOaid_);
    }

    /**
     * <code>optional string ma_oaid = 3;</code>
     * @param value The maOaid to set.
     */
    private void setMaOaid(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000004;
        maOaid_ = value;
    }

    /**
     * <code>optional string ma_oaid = 3;</code>
     */
    private void clearMaOaid() {
        bitField0_ = (bitField0_ & ~0x00000004);
        maOaid_ = getDefaultInstance().getMaOaid();
    }

    /**
     * <code>optional string ma_oaid = 3;</code>
     * @param value The bytes for maOaid to set.
     */
    private void setMaOaidBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maOaid_ = value.toStringUtf8();
        bitField0_ |= 0x00000004;
    }

    public static final int MA_WAID_FIELD_NUMBER = 4;
    private java.lang.String maWaid_ = "";

    /**
     * <code>optional string ma_waid = 4;</code>
     * @return Whether the maWaid field is set.
     */
    @java.lang.Override
    public boolean hasMaWaid() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * <code>optional string ma_waid = 4;</code>
     * @return The maWaid.
     */
    @java.lang.Override
    public java.lang.String getMaWaid() {
        return maWaid_;
    }

    /**
     * <code>optional string ma_waid = 4;</code>
     * @return The bytes for maWaid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaWaidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maWaid_);
    }

    /**
     * <code>optional string ma_waid = 4;</code>
     * @param value The maWaid to set.
     */
    private void setMaWaid(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000008;
        maWaid_ = value;
    }

    /**
     * <code>optional string ma_waid = 4;</code>
     */
    private void clearMaWaid() {
        bitField0_ = (bitField0_ & ~0x00000008);
        maWaid_ = getDefaultInstance().getMaWaid();
    }

    /**
     * <code>optional string ma_waid = 4;</code>
     * @param value The bytes for maWaid to set.
     */
    private void setMaWaidBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maWaid_ = value.toStringUtf8();
        bitField0_ |= 0x00000008;
    }

    public static final int MA_IDFV_FIELD_NUMBER = 5;
    private java.lang.String maIdfv_ = "";

    /**
     * <code>optional string ma_idfv = 5;</code>
     * @return Whether the maIdfv field is set.
     */
    @java.lang.Override
    public boolean hasMaIdfv() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    /**
     * <code>optional string ma_idfv = 5;</code>
     * @return The maIdfv.
     */
    @java.lang.Override
    public java.lang.String getMaIdfv() {
        return maIdfv_;
    }

    /**
     * <code>optional string ma_idfv = 5;</code>
     * @return The bytes for maIdfv.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaIdfvBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maIdfv_);
    }

    /**
     * <code>optional string ma_idfv = 5;</code>
     * @param value The maIdfv to set.
     */
    private void setMaIdfv(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000010;
        maIdfv_ = value;
    }

    /**
     * <code>optional string ma_idfv = 5;</code>
     */
    private void clearMaIdfv() {
        bitField0_ = (bitField0_ & ~0x00000010);
        maIdfv_ = getDefaultInstance().getMaIdfv();
    }

    /**
     * <code>optional string ma_idfv = 5;</code>
     * @param value The bytes for maIdfv to set.
     */
    private void setMaIdfvBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maIdfv_ = value.toStringUtf8();
        bitField0_ |= 0x00000010;
    }

    public static final int MA_FINGERPRINT_TESTS_FIELD_NUMBER = 6;
    private java.lang.String maFingerprintTests_ = "";

    /**
     * <code>optional string ma_fingerprint_tests = 6;</code>
     * @return Whether the maFingerprintTests field is set.
     */
    @java.lang.Override
    public boolean hasMaFingerprintTests() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    /**
     * <code>optional string ma_fingerprint_tests = 6;</code>
     * @return The maFingerprintTests.
     */
    @java.lang.Override
    public java.lang.String getMaFingerprintTests() {
        return maFingerprintTests_;
    }

    /**
     * <code>optional string ma_fingerprint_tests = 6;</code>
     * @return The bytes for maFingerprintTests.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaFingerprintTestsBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maFingerprintTests_);
    }

    /**
     * <code>optional string ma_fingerprint_tests = 6;</code>
     * @param value The maFingerprintTests to set.
     */
    private void setMaFingerprintTests(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000020;
        maFingerprintTests_ = value;
    }

    /**
     * <code>optional string ma_fingerprint_tests = 6;</code>
     */
    private void clearMaFingerprintTests() {
        bitField0_ = (bitField0_ & ~0x00000020);
        maFingerprintTests_ = getDefaultInstance().getMaFingerprintTests();
    }

    /**
     * <code>optional string ma_fingerprint_tests = 6;</code>
     * @param value The bytes for maFingerprintTests to set.
     */
    private void setMaFingerprintTestsBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maFingerprintTests_ = value.toStringUtf8();
        bitField0_ |= 0x00000020;
    }

    public static final int MA_DEVICE_MANUFACTURER_FIELD_NUMBER = 7;
    private java.lang.String maDeviceManufacturer_ = "";

    /**
     * <code>optional string ma_device_manufacturer = 7;</code>
     * @return Whether the maDeviceManufacturer field is set.
     */
    @java.lang.Override
    public boolean hasMaDeviceManufacturer() {
        return ((bitField0_ & 0x00000040) != 0);
    }

    /**
     * <code>optional string ma_device_manufacturer = 7;</code>
     * @return The maDeviceManufacturer.
     */
    @java.lang.Override
    public java.lang.String getMaDeviceManufacturer() {
        return maDeviceManufacturer_;
    }

    /**
     * <code>optional string ma_device_manufacturer = 7;</code>
     * @return The bytes for maDeviceManufacturer.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaDeviceManufacturerBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maDeviceManufacturer_);
    }

    /**
     * <code>optional string ma_device_manufacturer = 7;</code>
     * @param value The maDeviceManufacturer to set.
     */
    private void setMaDeviceManufacturer(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000040;
        maDeviceManufacturer_ = value;
    }

    /**
     * <code>optional string ma_device_manufacturer = 7;</code>
     */
    private void clearMaDeviceManufacturer() {
        bitField0_ = (bitField0_ & ~0x00000040);
        maDeviceManufacturer_ = getDefaultInstance().getMaDeviceManufacturer();
    }

    /**
     * <code>optional string ma_device_manufacturer = 7;</code>
     * @param value The bytes for maDeviceManufacturer to set.
     */
    private void setMaDeviceManufacturerBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maDeviceManufacturer_ = value.toStringUtf8();
        bitField0_ |= 0x00000040;
    }

    public static final int MA_DEVICE_MODEL_FIELD_NUMBER = 8;
    private java.lang.String maDeviceModel_ = "";

    /**
     * <code>optional string ma_device_model = 8;</code>
     * @return Whether the maDeviceModel field is set.
     */
    @java.lang.Override
    public boolean hasMaDeviceModel() {
        return ((bitField0_ & 0x00000080) != 0);
    }

    /**
     * <code>optional string ma_device_model = 8;</code>
     * @return The maDeviceModel.
     */
    @java.lang.Override
    public java.lang.String getMaDeviceModel() {
        return maDeviceModel_;
    }

    /**
     * <code>optional string ma_device_model = 8;</code>
     * @return The bytes for maDeviceModel.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaDeviceModelBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maDeviceModel_);
    }

    /**
     * <code>optional string ma_device_model = 8;</code>
     * @param value The maDeviceModel to set.
     */
    private void setMaDeviceModel(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000080;
        maDeviceModel_ = value;
    }

    /**
     * <code>optional string ma_device_model = 8;</code>
     */
    private void clearMaDeviceModel() {
        bitField0_ = (bitField0_ & ~0x00000080);
        maDeviceModel_ = getDefaultInstance().getMaDeviceModel();
    }

    /**
     * <code>optional string ma_device_model = 8;</code>
     * @param value The bytes for maDeviceModel to set.
     */
    private void setMaDeviceModelBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maDeviceModel_ = value.toStringUtf8();
        bitField0_ |= 0x00000080;
    }

    public static final int MA_OS_NAME_FIELD_NUMBER = 9;
    private java.lang.String maOsName_ = "";

    /**
     * <code>optional string ma_os_name = 9;</code>
     * @return Whether the maOsName field is set.
     */
    @java.lang.Override
    public boolean hasMaOsName() {
        return ((bitField0_ & 0x00000100) != 0);
    }

    /**
     * <code>optional string ma_os_name = 9;</code>
     * @return The maOsName.
     */
    @java.lang.Override
    public java.lang.String getMaOsName() {
        return maOsName_;
    }

    /**
     * <code>optional string ma_os_name = 9;</code>
     * @return The bytes for maOsName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaOsNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maOsName_);
    }

    /**
     * <code>optional string ma_os_name = 9;</code>
     * @param value The maOsName to set.
     */
    private void setMaOsName(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000100;
        maOsName_ = value;
    }

    /**
     * <code>optional string ma_os_name = 9;</code>
     */
    private void clearMaOsName() {
        bitField0_ = (bitField0_ & ~0x00000100);
        maOsName_ = getDefaultInstance().getMaOsName();
    }

    /**
     * <code>optional string ma_os_name = 9;</code>
     * @param value The bytes for maOsName to set.
     */
    private void setMaOsNameBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maOsName_ = value.toStringUtf8();
        bitField0_ |= 0x00000100;
    }

    public static final int MA_OS_VERSION_FIELD_NUMBER = 10;
    private java.lang.String maOsVersion_ = "";

    /**
     * <code>optional string ma_os_version = 10;</code>
     * @return Whether the maOsVersion field is set.
     */
    @java.lang.Override
    public boolean hasMaOsVersion() {
        return ((bitField0_ & 0x00000200) != 0);
    }

    /**
     * <code>optional string ma_os_version = 10;</code>
     * @return The maOsVersion.
     */
    @java.lang.Override
    public java.lang.String getMaOsVersion() {
        return maOsVersion_;
    }

    /**
     * <code>optional string ma_os_version = 10;</code>
     * @return The bytes for maOsVersion.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaOsVersionBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maOsVersion_);
    }

    /**
     * <code>optional string ma_os_version = 10;</code>
     * @param value The maOsVersion to set.
     */
    private void setMaOsVersion(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000200;
        maOsVersion_ = value;
    }

    /**
     * <code>optional string ma_os_version = 10;</code>
     */
    private void clearMaOsVersion() {
        bitField0_ = (bitField0_ & ~0x00000200);
        maOsVersion_ = getDefaultInstance().getMaOsVersion();
    }

    /**
     * <code>optional string ma_os_version = 10;</code>
     * @param value The bytes for maOsVersion to set.
     */
    private void setMaOsVersionBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maOsVersion_ = value.toStringUtf8();
        bitField0_ |= 0x00000200;
    }

    public static final int MA_APPLICATION_ID_FIELD_NUMBER = 11;
    private java.lang.String maApplicationId_ = "";

    /**
     * <code>optional string ma_application_id = 11;</code>
     * @return Whether the maApplicationId field is set.
     */
    @java.lang.Override
    public boolean hasMaApplicationId() {
        return ((bitField0_ & 0x00000400) != 0);
    }

    /**
     * <code>optional string ma_application_id = 11;</code>
     * @return The maApplicationId.
     */
    @java.lang.Override
    public java.lang.String getMaApplicationId() {
        return maApplicationId_;
    }

    /**
     * <code>optional string ma_application_id = 11;</code>
     * @return The bytes for maApplicationId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaApplicationIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maApplicationId_);
    }

    /**
     * <code>optional string ma_application_id = 11;</code>
     * @param value The maApplicationId to set.
     */
    private void setMaApplicationId(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000400;
        maApplicationId_ = value;
    }

    /**
     * <code>optional string ma_application_id = 11;</code>
     */
    private void clearMaApplicationId() {
        bitField0_ = (bitField0_ & ~0x00000400);
        maApplicationId_ = getDefaultInstance().getMaApplicationId();
    }

    /**
     * <code>optional string ma_application_id = 11;</code>
     * @param value The bytes for maApplicationId to set.
     */
    private void setMaApplicationIdBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maApplicationId_ = value.toStringUtf8();
        bitField0_ |= 0x00000400;
    }

    public static final int MA_APP_PACKAGE_NAME_FIELD_NUMBER = 12;
    private java.lang.String maAppPackageName_ = "";

    /**
     * <code>optional string ma_app_package_name = 12;</code>
     * @return Whether the maAppPackageName field is set.
     */
    @java.lang.Override
    public boolean hasMaAppPackageName() {
        return ((bitField0_ & 0x00000800) != 0);
    }

    /**
     * <code>optional string ma_app_package_name = 12;</code>
     * @return The maAppPackageName.
     */
    @java.lang.Override
    public java.lang.String getMaAppPackageName() {
        return maAppPackageName_;
    }

    /**
     * <code>optional string ma_app_package_name = 12;</code>
     * @return The bytes for maAppPackageName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaAppPackageNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maAppPackageName_);
    }

    /**
     * <code>optional string ma_app_package_name = 12;</code>
     * @param value The maAppPackageName to set.
     */
    private void setMaAppPackageName(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00000800;
        maAppPackageName_ = value;
    }

    /**
     * <code>optional string ma_app_package_name = 12;</code>
     */
    private void clearMaAppPackageName() {
        bitField0_ = (bitField0_ & ~0x00000800);
        maAppPackageName_ = getDefaultInstance().getMaAppPackageName();
    }

    /**
     * <code>optional string ma_app_package_name = 12;</code>
     * @param value The bytes for maAppPackageName to set.
     */
    private void setMaAppPackageNameBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maAppPackageName_ = value.toStringUtf8();
        bitField0_ |= 0x00000800;
    }

    public static final int MA_APP_VERSION_NAME_FIELD_NUMBER = 13;
    private java.lang.String maAppVersionName_ = "";

    /**
     * <code>optional string ma_app_version_name = 13;</code>
     * @return Whether the maAppVersionName field is set.
     */
    @java.lang.Override
    public boolean hasMaAppVersionName() {
        return ((bitField0_ & 0x00001000) != 0);
    }

    /**
     * <code>optional string ma_app_version_name = 13;</code>
     * @return The maAppVersionName.
     */
    @java.lang.Override
    public java.lang.String getMaAppVersionName() {
        return maAppVersionName_;
    }

    /**
     * <code>optional string ma_app_version_name = 13;</code>
     * @return The bytes for maAppVersionName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaAppVersionNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maAppVersionName_);
    }

    /**
     * <code>optional string ma_app_version_name = 13;</code>
     * @param value The maAppVersionName to set.
     */
    private void setMaAppVersionName(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00001000;
        maAppVersionName_ = value;
    }

    /**
     * <code>optional string ma_app_version_name = 13;</code>
     */
    private void clearMaAppVersionName() {
        bitField0_ = (bitField0_ & ~0x00001000);
        maAppVersionName_ = getDefaultInstance().getMaAppVersionName();
    }

    /**
     * <code>optional string ma_app_version_name = 13;</code>
     * @param value The bytes for maAppVersionName to set.
     */
    private void setMaAppVersionNameBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maAppVersionName_ = value.toStringUtf8();
        bitField0_ |= 0x00001000;
    }

    public static final int MA_APP_INSTALLATION_ID_FIELD_NUMBER = 14;
    private java.lang.String maAppInstallationId_ = "";

    /**
     * <code>optional string ma_app_installation_id = 14;</code>
     * @return Whether the maAppInstallationId field is set.
     */
    @java.lang.Override
    public boolean hasMaAppInstallationId() {
        return ((bitField0_ & 0x00002000) != 0);
    }

    /**
     * <code>optional string ma_app_installation_id = 14;</code>
     * @return The maAppInstallationId.
     */
    @java.lang.Override
    public java.lang.String getMaAppInstallationId() {
        return maAppInstallationId_;
    }

    /**
     * <code>optional string ma_app_installation_id = 14;</code>
     * @return The bytes for maAppInstallationId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaAppInstallationIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maAppInstallationId_);
    }

    /**
     * <code>optional string ma_app_installation_id = 14;</code>
     * @param value The maAppInstallationId to set.
     */
    private void setMaAppInstallationId(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00002000;
        maAppInstallationId_ = value;
    }

    /**
     * <code>optional string ma_app_installation_id = 14;</code>
     */
    private void clearMaAppInstallationId() {
        bitField0_ = (bitField0_ & ~0x00002000);
        maAppInstallationId_ = getDefaultInstance().getMaAppInstallationId();
    }

    /**
     * <code>optional string ma_app_installation_id = 14;</code>
     * @param value The bytes for maAppInstallationId to set.
     */
    private void setMaAppInstallationIdBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maAppInstallationId_ = value.toStringUtf8();
        bitField0_ |= 0x00002000;
    }

    public static final int MA_APP_BUILD_NUMBER_FIELD_NUMBER = 15;
    private java.lang.String maAppBuildNumber_ = "";

    /**
     * <code>optional string ma_app_build_number = 15;</code>
     * @return Whether the maAppBuildNumber field is set.
     */
    @java.lang.Override
    public boolean hasMaAppBuildNumber() {
        return ((bitField0_ & 0x00004000) != 0);
    }

    /**
     * <code>optional string ma_app_build_number = 15;</code>
     * @return The maAppBuildNumber.
     */
    @java.lang.Override
    public java.lang.String getMaAppBuildNumber() {
        return maAppBuildNumber_;
    }

    /**
     * <code>optional string ma_app_build_number = 15;</code>
     * @return The bytes for maAppBuildNumber.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaAppBuildNumberBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maAppBuildNumber_);
    }

    /**
     * <code>optional string ma_app_build_number = 15;</code>
     * @param value The maAppBuildNumber to set.
     */
    private void setMaAppBuildNumber(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00004000;
        maAppBuildNumber_ = value;
    }

    /**
     * <code>optional string ma_app_build_number = 15;</code>
     */
    private void clearMaAppBuildNumber() {
        bitField0_ = (bitField0_ & ~0x00004000);
        maAppBuildNumber_ = getDefaultInstance().getMaAppBuildNumber();
    }

    /**
     * <code>optional string ma_app_build_number = 15;</code>
     * @param value The bytes for maAppBuildNumber to set.
     */
    private void setMaAppBuildNumberBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maAppBuildNumber_ = value.toStringUtf8();
        bitField0_ |= 0x00004000;
    }

    public static final int MA_CLIENT_VERSION_FIELD_NUMBER = 16;
    private java.lang.String maClientVersion_ = "";

    /**
     * <code>optional string ma_client_version = 16;</code>
     * @return Whether the maClientVersion field is set.
     */
    @java.lang.Override
    public boolean hasMaClientVersion() {
        return ((bitField0_ & 0x00008000) != 0);
    }

    /**
     * <code>optional string ma_client_version = 16;</code>
     * @return The maClientVersion.
     */
    @java.lang.Override
    public java.lang.String getMaClientVersion() {
        return maClientVersion_;
    }

    /**
     * <code>optional string ma_client_version = 16;</code>
     * @return The bytes for maClientVersion.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaClientVersionBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maClientVersion_);
    }

    /**
     * <code>optional string ma_client_version = 16;</code>
     * @param value The maClientVersion to set.
     */
    private void setMaClientVersion(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00008000;
        maClientVersion_ = value;
    }

    /**
     * <code>optional string ma_client_version = 16;</code>
     */
    private void clearMaClientVersion() {
        bitField0_ = (bitField0_ & ~0x00008000);
        maClientVersion_ = getDefaultInstance().getMaClientVersion();
    }

    /**
     * <code>optional string ma_client_version = 16;</code>
     * @param value The bytes for maClientVersion to set.
     */
    private void setMaClientVersionBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maClientVersion_ = value.toStringUtf8();
        bitField0_ |= 0x00008000;
    }

    public static final int MA_DEVICE_FIRMWARE_FIELD_NUMBER = 17;
    private java.lang.String maDeviceFirmware_ = "";

    /**
     * <code>optional string ma_device_firmware = 17;</code>
     * @return Whether the maDeviceFirmware field is set.
     */
    @java.lang.Override
    public boolean hasMaDeviceFirmware() {
        return ((bitField0_ & 0x00010000) != 0);
    }

    /**
     * <code>optional string ma_device_firmware = 17;</code>
     * @return The maDeviceFirmware.
     */
    @java.lang.Override
    public java.lang.String getMaDeviceFirmware() {
        return maDeviceFirmware_;
    }

    /**
     * <code>optional string ma_device_firmware = 17;</code>
     * @return The bytes for maDeviceFirmware.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaDeviceFirmwareBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maDeviceFirmware_);
    }

    /**
     * <code>optional string ma_device_firmware = 17;</code>
     * @param value The maDeviceFirmware to set.
     */
    private void setMaDeviceFirmware(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00010000;
        maDeviceFirmware_ = value;
    }

    /**
     * <code>optional string ma_device_firmware = 17;</code>
     */
    private void clearMaDeviceFirmware() {
        bitField0_ = (bitField0_ & ~0x00010000);
        maDeviceFirmware_ = getDefaultInstance().getMaDeviceFirmware();
    }

    /**
     * <code>optional string ma_device_firmware = 17;</code>
     * @param value The bytes for maDeviceFirmware to set.
     */
    private void setMaDeviceFirmwareBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maDeviceFirmware_ = value.toStringUtf8();
        bitField0_ |= 0x00010000;
    }

    public static final int MA_BRAND_FIELD_NUMBER = 18;
    private java.lang.String maBrand_ = "";

    /**
     * <code>optional string ma_brand = 18;</code>
     * @return Whether the maBrand field is set.
     */
    @java.lang.Override
    public boolean hasMaBrand() {
        return ((bitField0_ & 0x00020000) != 0);
    }

    /**
     * <code>optional string ma_brand = 18;</code>
     * @return The maBrand.
     */
    @java.lang.Override
    public java.lang.String getMaBrand() {
        return maBrand_;
    }

    /**
     * <code>optional string ma_brand = 18;</code>
     * @return The bytes for maBrand.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaBrandBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maBrand_);
    }

    /**
     * <code>optional string ma_brand = 18;</code>
     * @param value The maBrand to set.
     */
    private void setMaBrand(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00020000;
        maBrand_ = value;
    }

    /**
     * <code>optional string ma_brand = 18;</code>
     */
    private void clearMaBrand() {
        bitField0_ = (bitField0_ & ~0x00020000);
        maBrand_ = getDefaultInstance().getMaBrand();
    }

    /**
     * <code>optional string ma_brand = 18;</code>
     * @param value The bytes for maBrand to set.
     */
    private void setMaBrandBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maBrand_ = value.toStringUtf8();
        bitField0_ |= 0x00020000;
    }

    public static final int MA_DEVICE_TYPE_FIELD_NUMBER = 19;
    private java.lang.String maDeviceType_ = "";

    /**
     * <code>optional string ma_device_type = 19;</code>
     * @return Whether the maDeviceType field is set.
     */
    @java.lang.Override
    public boolean hasMaDeviceType() {
        return ((bitField0_ & 0x00040000) != 0);
    }

    /**
     * <code>optional string ma_device_type = 19;</code>
     * @return The maDeviceType.
     */
    @java.lang.Override
    public java.lang.String getMaDeviceType() {
        return maDeviceType_;
    }

    /**
     * <code>optional string ma_device_type = 19;</code>
     * @return The bytes for maDeviceType.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaDeviceTypeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maDeviceType_);
    }

    /**
     * <code>optional string ma_device_type = 19;</code>
     * @param value The maDeviceType to set.
     */
    private void setMaDeviceType(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00040000;
        maDeviceType_ = value;
    }

    /**
     * <code>optional string ma_device_type = 19;</code>
     */
    private void clearMaDeviceType() {
        bitField0_ = (bitField0_ & ~0x00040000);
        maDeviceType_ = getDefaultInstance().getMaDeviceType();
    }

    /**
     * <code>optional string ma_device_type = 19;</code>
     * @param value The bytes for maDeviceType to set.
     */
    private void setMaDeviceTypeBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maDeviceType_ = value.toStringUtf8();
        bitField0_ |= 0x00040000;
    }

    public static final int MA_ATT_STATUS_FIELD_NUMBER = 20;
    private java.lang.String maAttStatus_ = "";

    /**
     * <code>optional string ma_att_status = 20;</code>
     * @return Whether the maAttStatus field is set.
     */
    @java.lang.Override
    public boolean hasMaAttStatus() {
        return ((bitField0_ & 0x00080000) != 0);
    }

    /**
     * <code>optional string ma_att_status = 20;</code>
     * @return The maAttStatus.
     */
    @java.lang.Override
    public java.lang.String getMaAttStatus() {
        return maAttStatus_;
    }

    /**
     * <code>optional string ma_att_status = 20;</code>
     * @return The bytes for maAttStatus.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMaAttStatusBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(maAttStatus_);
    }

    /**
     * <code>optional string ma_att_status = 20;</code>
     * @param value The maAttStatus to set.
     */
    private void setMaAttStatus(
            java.lang.String value) {
        value.getClass();
        bitField0_ |= 0x00080000;
        maAttStatus_ = value;
    }

    /**
     * <code>optional string ma_att_status = 20;</code>
     */
    private void clearMaAttStatus() {
        bitField0_ = (bitField0_ & ~0x00080000);
        maAttStatus_ = getDefaultInstance().getMaAttStatus();
    }

    /**
     * <code>optional string ma_att_status = 20;</code>
     * @param value The bytes for maAttStatus to set.
     */
    private void setMaAttStatusBytes(
            com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        maAttStatus_ = value.toStringUtf8();
        bitField0_ |= 0x00080000;
    }

    public static AppStatic parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppStatic parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppStatic parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppStatic parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppStatic parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppStatic parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppStatic parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppStatic parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppStatic parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AppStatic parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppStatic parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppStatic parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    AppStatic, Builder> implements
            AppStaticOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>optional string ma_ifa = 1;</code>
         * @return Whether the maIfa field is set.
         */
        @java.lang.Override
        public boolean hasMaIfa() {
            return instance.hasMaIfa();
        }

        /**
         * <code>optional string ma_ifa = 1;</code>
         * @return The maIfa.
         */
        @java.lang.Override
        public java.lang.String getMaIfa() {
            return instance.getMaIfa();
        }

        /**
         * <code>optional string ma_ifa = 1;</code>
         * @return The bytes for maIfa.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaIfaBytes() {
            return instance.getMaIfaBytes();
        }

        /**
         * <code>optional string ma_ifa = 1;</code>
         * @param value The maIfa to set.
         * @return This builder for chaining.
         */
        public Builder setMaIfa(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaIfa(value);
            return this;
        }

        /**
         * <code>optional string ma_ifa = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaIfa() {
            copyOnWrite();
            instance.clearMaIfa();
            return this;
        }

        /**
         * <code>optional string ma_ifa = 1;</code>
         * @param value The bytes for maIfa to set.
         * @return This builder for chaining.
         */
        public Builder setMaIfaBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaIfaBytes(value);
            return this;
        }

        /**
         * <code>optional string ma_gaid = 2;</code>
         * @return Whether the maGaid field is set.
         */
        @java.lang.Override
        public boolean hasMaGaid() {
            return instance.hasMaGaid();
        }

        /**
         * <code>optional string ma_gaid = 2;</code>
         * @return The maGaid.
         */
        @java.lang.Override
        public java.lang.String getMaGaid() {
            return instance.getMaGaid();
        }

        /**
         * <code>optional string ma_gaid = 2;</code>
         * @return The bytes for maGaid.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaGaidBytes() {
            return instance.getMaGaidBytes();
        }

        /**
         * <code>optional string ma_gaid = 2;</code>
         * @param value The maGaid to set.
         * @return This builder for chaining.
         */
        public Builder setMaGaid(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaGaid(value);
            return this;
        }

        /**
         * <code>optional string ma_gaid = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaGaid() {
            copyOnWrite();
            instance.clearMaGaid();
            return this;
        }

        /**
         * <code>optional string ma_gaid = 2;</code>
         * @param value The bytes for maGaid to set.
         * @return This builder for chaining.
         */
        public Builder setMaGaidBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaGaidBytes(value);
            return this;
        }

        /**
         * <code>optional string ma_oaid = 3;</code>
         * @return Whether the maOaid field is set.
         */
        @java.lang.Override
        public boolean hasMaOaid() {
            return instance.hasMaOaid();
        }

        /**
         * <code>optional string ma_oaid = 3;</code>
         * @return The maOaid.
         */
        @java.lang.Override
        public java.lang.String getMaOaid() {
            return instance.getMaOaid();
        }

        /**
         * <code>optional string ma_oaid = 3;</code>
         * @return The bytes for maOaid.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaOaidBytes() {
            return instance.getMaOaidBytes();
        }

        /**
         * <code>optional string ma_oaid = 3;</code>
         * @param value The maOaid to set.
         * @return This builder for chaining.
         */
        public Builder setMaOaid(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaOaid(value);
            return this;
        }

        /**
         * <code>optional string ma_oaid = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaOaid() {
            copyOnWrite();
            instance.clearMaOaid();
            return this;
        }

        /**
         * <code>optional string ma_oaid = 3;</code>
         * @param value The bytes for maOaid to set.
         * @return This builder for chaining.
         */
        public Builder setMaOaidBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaOaidBytes(value);
            return this;
        }

        /**
         * <code>optional string ma_waid = 4;</code>
         * @return Whether the maWaid field is set.
         */
        @java.lang.Override
        public boolean hasMaWaid() {
            return instance.hasMaWaid();
        }

        /**
         * <code>optional string ma_waid = 4;</code>
         * @return The maWaid.
         */
        @java.lang.Override
        public java.lang.String getMaWaid() {
            return instance.getMaWaid();
        }

        /**
         * <code>optional string ma_waid = 4;</code>
         * @return The bytes for maWaid.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaWaidBytes() {
            return instance.getMaWaidBytes();
        }

        /**
         * <code>optional string ma_waid = 4;</code>
         * @param value The maWaid to set.
         * @return This builder for chaining.
         */
        public Builder setMaWaid(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaWaid(value);
            return this;
        }

        /**
         * <code>optional string ma_waid = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaWaid() {
            copyOnWrite();
            instance.clearMaWaid();
            return this;
        }

        /**
         * <code>optional string ma_waid = 4;</code>
         * @param value The bytes for maWaid to set.
         * @return This builder for chaining.
         */
        public Builder setMaWaidBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaWaidBytes(value);
            return this;
        }

        /**
         * <code>optional string ma_idfv = 5;</code>
         * @return Whether the maIdfv field is set.
         */
        @java.lang.Override
        public boolean hasMaIdfv() {
            return instance.hasMaIdfv();
        }

        /**
         * <code>optional string ma_idfv = 5;</code>
         * @return The maIdfv.
         */
        @java.lang.Override
        public java.lang.String getMaIdfv() {
            return instance.getMaIdfv();
        }

        /**
         * <code>optional string ma_idfv = 5;</code>
         * @return The bytes for maIdfv.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaIdfvBytes() {
            return instance.getMaIdfvBytes();
        }

        /**
         * <code>optional string ma_idfv = 5;</code>
         * @param value The maIdfv to set.
         * @return This builder for chaining.
         */
        public Builder setMaIdfv(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaIdfv(value);
            return this;
        }

        /**
         * <code>optional string ma_idfv = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaIdfv() {
            copyOnWrite();
            instance.clearMaIdfv();
            return this;
        }

        /**
         * <code>optional string ma_idfv = 5;</code>
         * @param value The bytes for maIdfv to set.
         * @return This builder for chaining.
         */
        public Builder setMaIdfvBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaIdfvBytes(value);
            return this;
        }

        /**
         * <code>optional string ma_fingerprint_tests = 6;</code>
         * @return Whether the maFingerprintTests field is set.
         */
        @java.lang.Override
        public boolean hasMaFingerprintTests() {
            return instance.hasMaFingerprintTests();
        }

        /**
         * <code>optional string ma_fingerprint_tests = 6;</code>
         * @return The maFingerprintTests.
         */
        @java.lang.Override
        public java.lang.String getMaFingerprintTests() {
            return instance.getMaFingerprintTests();
        }

        /**
         * <code>optional string ma_fingerprint_tests = 6;</code>
         * @return The bytes for maFingerprintTests.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaFingerprintTestsBytes() {
            return instance.getMaFingerprintTestsBytes();
        }

        /**
         * <code>optional string ma_fingerprint_tests = 6;</code>
         * @param value The maFingerprintTests to set.
         * @return This builder for chaining.
         */
        public Builder setMaFingerprintTests(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaFingerprintTests(value);
            return this;
        }

        /**
         * <code>optional string ma_fingerprint_tests = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaFingerprintTests() {
            copyOnWrite();
            instance.clearMaFingerprintTests();
            return this;
        }

        /**
         * <code>optional string ma_fingerprint_tests = 6;</code>
         * @param value The bytes for maFingerprintTests to set.
         * @return This builder for chaining.
         */
        public Builder setMaFingerprintTestsBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaFingerprintTestsBytes(value);
            return this;
        }

        /**
         * <code>optional string ma_device_manufacturer = 7;</code>
         * @return Whether the maDeviceManufacturer field is set.
         */
        @java.lang.Override
        public boolean hasMaDeviceManufacturer() {
            return instance.hasMaDeviceManufacturer();
        }

        /**
         * <code>optional string ma_device_manufacturer = 7;</code>
         * @return The maDeviceManufacturer.
         */
        @java.lang.Override
        public java.lang.String getMaDeviceManufacturer() {
            return instance.getMaDeviceManufacturer();
        }

        /**
         * <code>optional string ma_device_manufacturer = 7;</code>
         * @return The bytes for maDeviceManufacturer.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaDeviceManufacturerBytes() {
            return instance.getMaDeviceManufacturerBytes();
        }

        /**
         * <code>optional string ma_device_manufacturer = 7;</code>
         * @param value The maDeviceManufacturer to set.
         * @return This builder for chaining.
         */
        public Builder setMaDeviceManufacturer(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaDeviceManufacturer(value);
            return this;
        }

        /**
         * <code>optional string ma_device_manufacturer = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaDeviceManufacturer() {
            copyOnWrite();
            instance.clearMaDeviceManufacturer();
            return this;
        }

        /**
         * <code>optional string ma_device_manufacturer = 7;</code>
         * @param value The bytes for maDeviceManufacturer to set.
         * @return This builder for chaining.
         */
        public Builder setMaDeviceManufacturerBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaDeviceManufacturerBytes(value);
            return this;
        }

        /**
         * <code>optional string ma_device_model = 8;</code>
         * @return Whether the maDeviceModel field is set.
         */
        @java.lang.Override
        public boolean hasMaDeviceModel() {
            return instance.hasMaDeviceModel();
        }

        /**
         * <code>optional string ma_device_model = 8;</code>
         * @return The maDeviceModel.
         */
        @java.lang.Override
        public java.lang.String getMaDeviceModel() {
            return instance.getMaDeviceModel();
        }

        /**
         * <code>optional string ma_device_model = 8;</code>
         * @return The bytes for maDeviceModel.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaDeviceModelBytes() {
            return instance.getMaDeviceModelBytes();
        }

        /**
         * <code>optional string ma_device_model = 8;</code>
         * @param value The maDeviceModel to set.
         * @return This builder for chaining.
         */
        public Builder setMaDeviceModel(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaDeviceModel(value);
            return this;
        }

        /**
         * <code>optional string ma_device_model = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaDeviceModel() {
            copyOnWrite();
            instance.clearMaDeviceModel();
            return this;
        }

        /**
         * <code>optional string ma_device_model = 8;</code>
         * @param value The bytes for maDeviceModel to set.
         * @return This builder for chaining.
         */
        public Builder setMaDeviceModelBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaDeviceModelBytes(value);
            return this;
        }

        /**
         * <code>optional string ma_os_name = 9;</code>
         * @return Whether the maOsName field is set.
         */
        @java.lang.Override
        public boolean hasMaOsName() {
            return instance.hasMaOsName();
        }

        /**
         * <code>optional string ma_os_name = 9;</code>
         * @return The maOsName.
         */
        @java.lang.Override
        public java.lang.String getMaOsName() {
            return instance.getMaOsName();
        }

        /**
         * <code>optional string ma_os_name = 9;</code>
         * @return The bytes for maOsName.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaOsNameBytes() {
            return instance.getMaOsNameBytes();
        }

        /**
         * <code>optional string ma_os_name = 9;</code>
         * @param value The maOsName to set.
         * @return This builder for chaining.
         */
        public Builder setMaOsName(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaOsName(value);
            return this;
        }

        /**
         * <code>optional string ma_os_name = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaOsName() {
            copyOnWrite();
            instance.clearMaOsName();
            return this;
        }

        /**
         * <code>optional string ma_os_name = 9;</code>
         * @param value The bytes for maOsName to set.
         * @return This builder for chaining.
         */
        public Builder setMaOsNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaOsNameBytes(value);
            return this;
        }

        /**
         * <code>optional string ma_os_version = 10;</code>
         * @return Whether the maOsVersion field is set.
         */
        @java.lang.Override
        public boolean hasMaOsVersion() {
            return instance.hasMaOsVersion();
        }

        /**
         * <code>optional string ma_os_version = 10;</code>
         * @return The maOsVersion.
         */
        @java.lang.Override
        public java.lang.String getMaOsVersion() {
            return instance.getMaOsVersion();
        }

        /**
         * <code>optional string ma_os_version = 10;</code>
         * @return The bytes for maOsVersion.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaOsVersionBytes() {
            return instance.getMaOsVersionBytes();
        }

        /**
         * <code>optional string ma_os_version = 10;</code>
         * @param value The maOsVersion to set.
         * @return This builder for chaining.
         */
        public Builder setMaOsVersion(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaOsVersion(value);
            return this;
        }

        /**
         * <code>optional string ma_os_version = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaOsVersion() {
            copyOnWrite();
            instance.clearMaOsVersion();
            return this;
        }

        /**
         * <code>optional string ma_os_version = 10;</code>
         * @param value The bytes for maOsVersion to set.
         * @return This builder for chaining.
         */
        public Builder setMaOsVersionBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaOsVersionBytes(value);
            return this;
        }

        /**
         * <code>optional string ma_application_id = 11;</code>
         * @return Whether the maApplicationId field is set.
         */
        @java.lang.Override
        public boolean hasMaApplicationId() {
            return instance.hasMaApplicationId();
        }

        /**
         * <code>optional string ma_application_id = 11;</code>
         * @return The maApplicationId.
         */
        @java.lang.Override
        public java.lang.String getMaApplicationId() {
            return instance.getMaApplicationId();
        }

        /**
         * <code>optional string ma_application_id = 11;</code>
         * @return The bytes for maApplicationId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaApplicationIdBytes() {
            return instance.getMaApplicationIdBytes();
        }

        /**
         * <code>optional string ma_application_id = 11;</code>
         * @param value The maApplicationId to set.
         * @return This builder for chaining.
         */
        public Builder setMaApplicationId(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaApplicationId(value);
            return this;
        }

        /**
         * <code>optional string ma_application_id = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaApplicationId() {
            copyOnWrite();
            instance.clearMaApplicationId();
            return this;
        }

        /**
         * <code>optional string ma_application_id = 11;</code>
         * @param value The bytes for maApplicationId to set.
         * @return This builder for chaining.
         */
        public Builder setMaApplicationIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaApplicationIdBytes(value);
            return this;
        }

        /**
         * <code>optional string ma_app_package_name = 12;</code>
         * @return Whether the maAppPackageName field is set.
         */
        @java.lang.Override
        public boolean hasMaAppPackageName() {
            return instance.hasMaAppPackageName();
        }

        /**
         * <code>optional string ma_app_package_name = 12;</code>
         * @return The maAppPackageName.
         */
        @java.lang.Override
        public java.lang.String getMaAppPackageName() {
            return instance.getMaAppPackageName();
        }

        /**
         * <code>optional string ma_app_package_name = 12;</code>
         * @return The bytes for maAppPackageName.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaAppPackageNameBytes() {
            return instance.getMaAppPackageNameBytes();
        }

        /**
         * <code>optional string ma_app_package_name = 12;</code>
         * @param value The maAppPackageName to set.
         * @return This builder for chaining.
         */
        public Builder setMaAppPackageName(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaAppPackageName(value);
            return this;
        }

        /**
         * <code>optional string ma_app_package_name = 12;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaAppPackageName() {
            copyOnWrite();
            instance.clearMaAppPackageName();
            return this;
        }

        /**
         * <code>optional string ma_app_package_name = 12;</code>
         * @param value The bytes for maAppPackageName to set.
         * @return This builder for chaining.
         */
        public Builder setMaAppPackageNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaAppPackageNameBytes(value);
            return this;
        }

        /**
         * <code>optional string ma_app_version_name = 13;</code>
         * @return Whether the maAppVersionName field is set.
         */
        @java.lang.Override
        public boolean hasMaAppVersionName() {
            return instance.hasMaAppVersionName();
        }

        /**
         * <code>optional string ma_app_version_name = 13;</code>
         * @return The maAppVersionName.
         */
        @java.lang.Override
        public java.lang.String getMaAppVersionName() {
            return instance.getMaAppVersionName();
        }

        /**
         * <code>optional string ma_app_version_name = 13;</code>
         * @return The bytes for maAppVersionName.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaAppVersionNameBytes() {
            return instance.getMaAppVersionNameBytes();
        }

        /**
         * <code>optional string ma_app_version_name = 13;</code>
         * @param value The maAppVersionName to set.
         * @return This builder for chaining.
         */
        public Builder setMaAppVersionName(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaAppVersionName(value);
            return this;
        }

        /**
         * <code>optional string ma_app_version_name = 13;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaAppVersionName() {
            copyOnWrite();
            instance.clearMaAppVersionName();
            return this;
        }

        /**
         * <code>optional string ma_app_version_name = 13;</code>
         * @param value The bytes for maAppVersionName to set.
         * @return This builder for chaining.
         */
        public Builder setMaAppVersionNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaAppVersionNameBytes(value);
            return this;
        }

        /**
         * <code>optional string ma_app_installation_id = 14;</code>
         * @return Whether the maAppInstallationId field is set.
         */
        @java.lang.Override
        public boolean hasMaAppInstallationId() {
            return instance.hasMaAppInstallationId();
        }

        /**
         * <code>optional string ma_app_installation_id = 14;</code>
         * @return The maAppInstallationId.
         */
        @java.lang.Override
        public java.lang.String getMaAppInstallationId() {
            return instance.getMaAppInstallationId();
        }

        /**
         * <code>optional string ma_app_installation_id = 14;</code>
         * @return The bytes for maAppInstallationId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaAppInstallationIdBytes() {
            return instance.getMaAppInstallationIdBytes();
        }

        /**
         * <code>optional string ma_app_installation_id = 14;</code>
         * @param value The maAppInstallationId to set.
         * @return This builder for chaining.
         */
        public Builder setMaAppInstallationId(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaAppInstallationId(value);
            return this;
        }

        /**
         * <code>optional string ma_app_installation_id = 14;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaAppInstallationId() {
            copyOnWrite();
            instance.clearMaAppInstallationId();
            return this;
        }

        /**
         * <code>optional string ma_app_installation_id = 14;</code>
         * @param value The bytes for maAppInstallationId to set.
         * @return This builder for chaining.
         */
        public Builder setMaAppInstallationIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaAppInstallationIdBytes(value);
            return this;
        }

        /**
         * <code>optional string ma_app_build_number = 15;</code>
         * @return Whether the maAppBuildNumber field is set.
         */
        @java.lang.Override
        public boolean hasMaAppBuildNumber() {
            return instance.hasMaAppBuildNumber();
        }

        /**
         * <code>optional string ma_app_build_number = 15;</code>
         * @return The maAppBuildNumber.
         */
        @java.lang.Override
        public java.lang.String getMaAppBuildNumber() {
            return instance.getMaAppBuildNumber();
        }

        /**
         * <code>optional string ma_app_build_number = 15;</code>
         * @return The bytes for maAppBuildNumber.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaAppBuildNumberBytes() {
            return instance.getMaAppBuildNumberBytes();
        }

        /**
         * <code>optional string ma_app_build_number = 15;</code>
         * @param value The maAppBuildNumber to set.
         * @return This builder for chaining.
         */
        public Builder setMaAppBuildNumber(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaAppBuildNumber(value);
            return this;
        }

        /**
         * <code>optional string ma_app_build_number = 15;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaAppBuildNumber() {
            copyOnWrite();
            instance.clearMaAppBuildNumber();
            return this;
        }

        /**
         * <code>optional string ma_app_build_number = 15;</code>
         * @param value The bytes for maAppBuildNumber to set.
         * @return This builder for chaining.
         */
        public Builder setMaAppBuildNumberBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaAppBuildNumberBytes(value);
            return this;
        }

        /**
         * <code>optional string ma_client_version = 16;</code>
         * @return Whether the maClientVersion field is set.
         */
        @java.lang.Override
        public boolean hasMaClientVersion() {
            return instance.hasMaClientVersion();
        }

        /**
         * <code>optional string ma_client_version = 16;</code>
         * @return The maClientVersion.
         */
        @java.lang.Override
        public java.lang.String getMaClientVersion() {
            return instance.getMaClientVersion();
        }

        /**
         * <code>optional string ma_client_version = 16;</code>
         * @return The bytes for maClientVersion.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaClientVersionBytes() {
            return instance.getMaClientVersionBytes();
        }

        /**
         * <code>optional string ma_client_version = 16;</code>
         * @param value The maClientVersion to set.
         * @return This builder for chaining.
         */
        public Builder setMaClientVersion(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaClientVersion(value);
            return this;
        }

        /**
         * <code>optional string ma_client_version = 16;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaClientVersion() {
            copyOnWrite();
            instance.clearMaClientVersion();
            return this;
        }

        /**
         * <code>optional string ma_client_version = 16;</code>
         * @param value The bytes for maClientVersion to set.
         * @return This builder for chaining.
         */
        public Builder setMaClientVersionBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaClientVersionBytes(value);
            return this;
        }

        /**
         * <code>optional string ma_device_firmware = 17;</code>
         * @return Whether the maDeviceFirmware field is set.
         */
        @java.lang.Override
        public boolean hasMaDeviceFirmware() {
            return instance.hasMaDeviceFirmware();
        }

        /**
         * <code>optional string ma_device_firmware = 17;</code>
         * @return The maDeviceFirmware.
         */
        @java.lang.Override
        public java.lang.String getMaDeviceFirmware() {
            return instance.getMaDeviceFirmware();
        }

        /**
         * <code>optional string ma_device_firmware = 17;</code>
         * @return The bytes for maDeviceFirmware.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaDeviceFirmwareBytes() {
            return instance.getMaDeviceFirmwareBytes();
        }

        /**
         * <code>optional string ma_device_firmware = 17;</code>
         * @param value The maDeviceFirmware to set.
         * @return This builder for chaining.
         */
        public Builder setMaDeviceFirmware(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaDeviceFirmware(value);
            return this;
        }

        /**
         * <code>optional string ma_device_firmware = 17;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaDeviceFirmware() {
            copyOnWrite();
            instance.clearMaDeviceFirmware();
            return this;
        }

        /**
         * <code>optional string ma_device_firmware = 17;</code>
         * @param value The bytes for maDeviceFirmware to set.
         * @return This builder for chaining.
         */
        public Builder setMaDeviceFirmwareBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaDeviceFirmwareBytes(value);
            return this;
        }

        /**
         * <code>optional string ma_brand = 18;</code>
         * @return Whether the maBrand field is set.
         */
        @java.lang.Override
        public boolean hasMaBrand() {
            return instance.hasMaBrand();
        }

        /**
         * <code>optional string ma_brand = 18;</code>
         * @return The maBrand.
         */
        @java.lang.Override
        public java.lang.String getMaBrand() {
            return instance.getMaBrand();
        }

        /**
         * <code>optional string ma_brand = 18;</code>
         * @return The bytes for maBrand.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaBrandBytes() {
            return instance.getMaBrandBytes();
        }

        /**
         * <code>optional string ma_brand = 18;</code>
         * @param value The maBrand to set.
         * @return This builder for chaining.
         */
        public Builder setMaBrand(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaBrand(value);
            return this;
        }

        /**
         * <code>optional string ma_brand = 18;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaBrand() {
            copyOnWrite();
            instance.clearMaBrand();
            return this;
        }

        /**
         * <code>optional string ma_brand = 18;</code>
         * @param value The bytes for maBrand to set.
         * @return This builder for chaining.
         */
        public Builder setMaBrandBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaBrandBytes(value);
            return this;
        }

        /**
         * <code>optional string ma_device_type = 19;</code>
         * @return Whether the maDeviceType field is set.
         */
        @java.lang.Override
        public boolean hasMaDeviceType() {
            return instance.hasMaDeviceType();
        }

        /**
         * <code>optional string ma_device_type = 19;</code>
         * @return The maDeviceType.
         */
        @java.lang.Override
        public java.lang.String getMaDeviceType() {
            return instance.getMaDeviceType();
        }

        /**
         * <code>optional string ma_device_type = 19;</code>
         * @return The bytes for maDeviceType.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaDeviceTypeBytes() {
            return instance.getMaDeviceTypeBytes();
        }

        /**
         * <code>optional string ma_device_type = 19;</code>
         * @param value The maDeviceType to set.
         * @return This builder for chaining.
         */
        public Builder setMaDeviceType(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaDeviceType(value);
            return this;
        }

        /**
         * <code>optional string ma_device_type = 19;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaDeviceType() {
            copyOnWrite();
            instance.clearMaDeviceType();
            return this;
        }

        /**
         * <code>optional string ma_device_type = 19;</code>
         * @param value The bytes for maDeviceType to set.
         * @return This builder for chaining.
         */
        public Builder setMaDeviceTypeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaDeviceTypeBytes(value);
            return this;
        }

        /**
         * <code>optional string ma_att_status = 20;</code>
         * @return Whether the maAttStatus field is set.
         */
        @java.lang.Override
        public boolean hasMaAttStatus() {
            return instance.hasMaAttStatus();
        }

        /**
         * <code>optional string ma_att_status = 20;</code>
         * @return The maAttStatus.
         */
        @java.lang.Override
        public java.lang.String getMaAttStatus() {
            return instance.getMaAttStatus();
        }

        /**
         * <code>optional string ma_att_status = 20;</code>
         * @return The bytes for maAttStatus.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMaAttStatusBytes() {
            return instance.getMaAttStatusBytes();
        }

        /**
         * <code>optional string ma_att_status = 20;</code>
         * @param value The maAttStatus to set.
         * @return This builder for chaining.
         */
        public Builder setMaAttStatus(
                java.lang.String value) {
            copyOnWrite();
            instance.setMaAttStatus(value);
            return this;
        }

        /**
         * <code>optional string ma_att_status = 20;</code>
         * @return This builder for chaining.
         */
        public Builder clearMaAttStatus() {
            copyOnWrite();
            instance.clearMaAttStatus();
            return this;
        }

        /**
         * <code>optional string ma_att_status = 20;</code>
         * @param value The bytes for maAttStatus to set.
         * @return This builder for chaining.
         */
        public Builder setMaAttStatusBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMaAttStatusBytes(value);
            return this;
        }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AppStatic();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "bitField0_",
                        "maIfa_",
                        "maGaid_",
                        "maOaid_",
                        "maWaid_",
                        "maIdfv_",
                        "maFingerprintTests_",
                        "maDeviceManufacturer_",
                        "maDeviceModel_",
                        "maOsName_",
                        "maOsVersion_",
                        "maApplicationId_",
                        "maAppPackageName_",
                        "maAppVersionName_",
                        "maAppInstallationId_",
                        "maAppBuildNumber_",
                        "maClientVersion_",
                        "maDeviceFirmware_",
                        "maBrand_",
                        "maDeviceType_",
                        "maAttStatus_",
                };
                java.lang.String info =
                        "\u0000\u0014\u0000\u0001\u0001\u0014\u0014\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1208" +
                                "\u0001\u0003\u1208\u0002\u0004\u1208\u0003\u0005\u1208\u0004\u0006\u1208\u0005\u0007" +
                                "\u1208\u0006\b\u1208\u0007\t\u1208\b\n\u1208\t\u000b\u1208\n\f\u1208\u000b\r\u1208" +
                                "\f\u000e\u1208\r\u000f\u1208\u000e\u0010\u1208\u000f\u0011\u1208\u0010\u0012\u1208" +
                                "\u0011\u0013\u1208\u0012\u0014\u1208\u0013";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<AppStatic> parser = PARSER;
                if (parser == null) {
                    synchronized (AppStatic.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    /**
     * @return new Builder
     */
    public static final Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * @param original to build builder from
     * @return A builder originated from the original AppStatic
     */
    public static final Builder newBuilder(AppStatic original) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(original);
    }

    /**
     * @return the default instance
     */
    public static AppStatic getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * @return the parser for this message type
     */
    public static Parser<AppStatic> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static final AppStatic DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AppStatic();
        GeneratedMessageLite.registerDefaultInstance(
                AppStatic.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<AppStatic> PARSER;
}
