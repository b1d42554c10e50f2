package ru.telvolin.analytics.sdk

data class Fingerprint(
    /**
     * коллекция значений для получения отпечатка
     */
    val fingerprintTest: String,

    /**
     * отпечаток устройства
     */
    val fingerprintTestHash: String
)
