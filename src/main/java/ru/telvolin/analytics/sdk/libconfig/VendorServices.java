package ru.telvolin.analytics.sdk.libconfig;

/**
 * Перечисление сервисов производителей, используемых SDK.
 */
public enum VendorServices {

    /**
     * Сервисы Google (GMS)
     */
    GOOGLE,

    /**
     * Сервисы Huawei (HMS)
     */
    HUAWEI,

    /**
     * Все доступные сервисы
     */
    ALLSERV,

    /**
     * Сервисы не используются
     */
    NOSERV
}
