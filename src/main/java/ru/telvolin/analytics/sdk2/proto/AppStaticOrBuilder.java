package ru.telvolin.analytics.sdk2.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the AppStatic message and its builder; every field is an optional
 * string paired with a Bytes variant for the raw UTF-8 form.
 */
public interface AppStaticOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * The Bytes getter gives the same value as UTF-8 bytes without decoding it to a String.
     */
    String getMaAppVersionName();
    ByteString
    getMaAppVersionNameBytes();

    /**
     * <pre>
     * версия сборки приложения
     * </pre>
     */
    String getMaAppBuildNumber();
    /**
     * <pre>
     * версия сборки приложения
     * </pre>
     */
    ByteString
    getMaAppBuildNumberBytes();

    /**
     * <pre>
     * имя ОС
     * </pre>
     */
    String getMaOsName();
    /**
     * <pre>
     * имя ОС
     * </pre>
     */
    ByteString
    getMaOsNameBytes();

    /**
     * <pre>
     * версия ОС
     * </pre>
     */
    String getMaOsVersion();
    /**
     * <pre>
     * версия ОС
     * </pre>
     */
    ByteString
    getMaOsVersionBytes();

    /**
     * Returns "" when hasMaClientVersion() is false.
     */
    String getMaClientVersion();
    ByteString
    getMaClientVersionBytes();

    /**
     * <pre>
     * Пакет приложения, под которым работает SDK у клиента.
     * </pre>
     */
    String getMaAppPackageName();
    /**
     * <pre>
     * Пакет приложения, под которым работает SDK у клиента.
     * </pre>
     */
    ByteString
    getMaAppPackageNameBytes();

    /**
     * Returns "" when hasMaDeviceModel() is false.
     */
    String getMaDeviceModel();
    ByteString
    getMaDeviceModelBytes();

    /**
     * <pre>
     *  Тип устройства
     * </pre>
     */
    String getMaDeviceType();
    /**
     * <pre>
     *  Тип устройства
     * </pre>
     */
    ByteString
    getMaDeviceTypeBytes();

    /**
     * <pre>
     *  Производитель устройства
     * </pre>
     */
    String getMaDeviceManufacturer();
    /**
     * <pre>
     *  Производитель устройства
     * </pre>
     */
    ByteString
    getMaDeviceManufacturerBytes();

    /**
     * <pre>
     *  Прошивка устройства
     * </pre>
     */
    String getMaDeviceFirmware();
    /**
     * <pre>
     *  Прошивка устройства
     * </pre>
     */
    ByteString
    getMaDeviceFirmwareBytes();

    /**
     * <pre>
     * ID приложения
     * </pre>
     */
    String getMaApplicationId();
    /**
     * <pre>
     * ID приложения
     * </pre>
     */
    ByteString
    getMaApplicationIdBytes();

    /**
     * <pre>
     * Installation ID приложения.
     * </pre>
     */
    String getMaAppInstallationId();
    /**
     * <pre>
     * Installation ID приложения.
     * </pre>
     */
    ByteString
    getMaAppInstallationIdBytes();

    /**
     * The advertising and vendor identifiers below have no description; each returns "" when
     * unset, and hasMa* reports whether it was set.
     */
    String getMaIdfv();
    ByteString
    getMaIdfvBytes();

    String getMaWaid();
    ByteString
    getMaWaidBytes();

    String getMaIfa();
    ByteString
    getMaIfaBytes();

    String getMaGaid();
    ByteString
    getMaGaidBytes();

    String getMaOaid();
    ByteString
    getMaOaidBytes();

    /**
     * <pre>
     * Fingerprint тестового приложения
     * </pre>
     */
    String getMaFingerprintTests();
    /**
     * <pre>
     *Fingerprint тестового приложения
     * </pre>
     */
    ByteString
    getMaFingerprintTestsBytes();

    /**
     * <pre>
     * App Tracking Transparency (ATT) status
     * </pre>
     */
    String getMaAttStatus();
    /**
     * <pre>
     * App Tracking Transparency (ATT) status
     * </pre>
     */
    ByteString
    getMaAttStatusBytes();

    /**
     * <pre>
     * Бренд устройства
     * </pre>
     */
    String getMaBrand();
    /**
     * <pre>
     * Бренд устройства
     * </pre>
     */
    ByteString
    getMaBrandBytes();

    /**
     * Every string field of this message has a has* method, so presence can be checked before
     * trusting an empty value.
     */
    boolean hasMaAppBuildNumber();

    boolean hasMaAppInstallationId();

    boolean hasMaAppPackageName();

    boolean hasMaAppVersionName();

    boolean hasMaApplicationId();

    boolean hasMaAttStatus();

    boolean hasMaBrand();

    boolean hasMaClientVersion();

    boolean hasMaDeviceFirmware();

    boolean hasMaDeviceManufacturer();

    boolean hasMaDeviceModel();

    boolean hasMaDeviceType();

    boolean hasMaFingerprintTests();

    boolean hasMaGaid();

    boolean hasMaIdfv();

    boolean hasMaIfa();

    boolean hasMaOaid();

    boolean hasMaOsName();

    boolean hasMaOsVersion();

    boolean hasMaWaid();

    /**
     * Always true here, because this message has no required fields that could be missing.
     */
    @Override
    boolean isInitialized();
}
