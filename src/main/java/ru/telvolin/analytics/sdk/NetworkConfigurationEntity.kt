package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.network.model.BatchSize

/**
 * Модель данных для сетевой конфигурации
 *
 * @property id Идентификатор записи.
 * @property [endPoint] URL сервиса назначения.
 *
 * Идентификатор потока
 * @property   flowId Идентификатор потока.
 *
 * Управление размером пакетов:
 * Количество событий в один пакет
 * @property   batchSize обычный режим работы
 * @property   forcedBatchSize принудительная отправка
 * @property   errorBatchSize возникновение ошибки
 *
 * @property   forceBatchSizeEventsLimit Порог событий для принудительной отправки.
 *
 * Остальные:
 * @property   minErrorsInCache Минимальное количество ошибок в хранилище.
 * @property   countRequest Количество запросов.
 * @property   networkTrafficEnabled Сбор метрики сетевого трафика.
 */
data class NetworkConfigurationEntity(
    val id: Long = 0,
    val endPoint: String = "https://api.analytics.example/metric-api/api/message/protobuf/mobile/v1",
    val flowId: String = "",
    val batchSize: BatchSize = BatchSize.BASIC,
    val forcedBatchSize: BatchSize = BatchSize.LARGE,
    val errorBatchSize: BatchSize = BatchSize.SINGLE,
    val forceBatchSizeEventsLimit: Int = 500,
    val minErrorsInCache: Int = 1,
    val countRequest: Int = 10,
    val networkTrafficEnabled: Boolean = true
)
