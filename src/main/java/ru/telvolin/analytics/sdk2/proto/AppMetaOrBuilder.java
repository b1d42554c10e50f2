package ru.telvolin.analytics.sdk2.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the AppMeta message and its builder, so callers can read fields without
 * knowing which one they hold.
 */
public interface AppMetaOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * Attempt, cache limit, max level and launch id have no has* method, so a zero value cannot be
     * told apart from an unset one.
     */
    int getMaAttempt();

    int getMaMcCacheLimit();

    /**
     * <pre>
     *максимальный уровень MC
     * </pre>
     */
    int getMaMaxMc();

    long getMaLaunchId();

    /**
     * <pre>
     *Интерфейс взаимодействия с пользователем
     * </pre>
     */
    String getMaInteractionType();
    /**
     * <pre>
     *Интерфейс взаимодействия с пользователем
     * </pre>
     */
    ByteString
    getMaInteractionTypeBytes();

    /**
     * <pre>
     *Бренд мобильного оператора
     * </pre>
     */
    String getMaOperatorName();
    /**
     * <pre>
     *Бренд мобильного оператора
     * </pre>
     */
    ByteString
    getMaOperatorNameBytes();

    /**
     * <pre>
     * Мобильный код страны
     * </pre>
     */
    int getMaMcc();

    /**
     * <pre>
     * Мобильный код сети
     * </pre>
     */
    int getMaMnc();

    /**
     * <pre>
     *Тип подключения к сети
     * </pre>
     */
    String getMaConnectionType();
    /**
     * <pre>
     *Тип подключения к сети
     * </pre>
     */
    ByteString
    getMaConnectionTypeBytes();

    /**
     * <pre>
     *IP адрес устройства (4.x версия)
     * </pre>
     */
    String getMaDeviceIpv4();
    /**
     * <pre>
     *IP адрес устройства (4.x версия)
     * </pre>
     */
    ByteString
    getMaDeviceIpv4Bytes();

    /**
     * <pre>
     *IP адрес устройства (6.x версия)
     * </pre>
     */
    String getMaDeviceIpv6();
    /**
     * <pre>
     *IP адрес устройства (6.x версия)
     * </pre>
     */
    ByteString
    getMaDeviceIpv6Bytes();

    /**
     * <pre>
     *Состояние авторизации пользователя
     * </pre>
     */
    String getMaAuthState();
    /**
     * <pre>
     *Состояние авторизации пользователя
     * </pre>
     */
    ByteString
    getMaAuthStateBytes();

    /**
     * Unlike most string fields here, city carries no description; the getter returns "" when
     * hasMaAppCity() is false.
     */
    String getMaAppCity();
    ByteString
    getMaAppCityBytes();

    /**
     * <pre>
     * Fingerprint приложения
     * </pre>
     */
    String getMaFingerprintApp();
    /**
     * <pre>
     * Fingerprint приложения
     * </pre>
     */
    ByteString
    getMaFingerprintAppBytes();

    /**
     * <pre>
     * Код страны
     * </pre>
     */
    String getMaCountryIso();
    /**
     * <pre>
     * Код страны
     * </pre>
     */
    ByteString
    getMaCountryIsoBytes();

    /**
     * For these optional string and int fields, has* tells an unset field from one set to its
     * default, since the getters return "" or 0 in both cases.
     */
    boolean hasMaAppCity();

    boolean hasMaConnectionType();

    boolean hasMaCountryIso();

    boolean hasMaDeviceIpv4();

    boolean hasMaDeviceIpv6();

    boolean hasMaMcc();

    boolean hasMaMnc();

    boolean hasMaOperatorName();

    /**
     * Always true for a message without required fields; it is kept for the MessageLiteOrBuilder
     * contract.
     */
    @Override
    boolean isInitialized();
}
