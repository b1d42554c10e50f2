package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.emitter.model.IdleTimeout

/**
 * Модель данных для конфигурации отправщика событий.
 *
 * @property id Идентификатор записи.
 * @property idleTimeout Время бездействия отправщика.
 * @property sendRetryTimeout Таймаут повторной отправки.
 * @property sendRetryTimeoutMax Максимальный таймаут повторной отправки.
 * @property eventStorageLimit Лимит записей в основном хранилище отправщика событий.
 * @property errorsStorageLimit Лимит записей в хранилище ошибок отправщика событий.
 */
data class EmitterConfigurationEntity(
    val id: Long = 0,
    val idleTimeout: IdleTimeout = IdleTimeout.HIGH,
    val sendRetryTimeout: Long = 30,
    val sendRetryTimeoutMax: Long = 7200,
    val eventStorageLimit: Int = 6000,
    val errorsStorageLimit: Int = 500,
)
