package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.network.model.BatchSize

/**
 * Модель данных для сетевой конфигурации
 *
 * Основные:
 * @property   id Идентификатор записи.
 * @property [endPoint] URL сервиса назначения.
 * @property [techUrl] URL технического сервиса.
 * @property   minErrorsInCache Минимальное количество ошибок в хранилище.
 * @property   countRequest Количество запросов.
 * @property   networkTrafficEnabled Сбор метрики сетевого трафика.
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
 */
data class SdkConfig(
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
) {
    /**
     * Not a constructor parameter, so copy(), equals() and hashCode() ignore it and every instance
     * carries this same value.
     */
    val techUrl = "https://cm.analytics.example/cm/tech"

    /**
     * Returns a new config that differs only in flowId; the receiver is left unchanged.
     */
    fun withFlowId(flowId: String) = copy(flowId = flowId)

    /**
     * Labelled "NetworkConfiguration" rather than the class name, and techUrl is left out of the
     * output.
     */
    override fun toString(): String =
        "NetworkConfiguration(id=$id, endPoint=$endPoint, flowId='$flowId', batchSize=$batchSize" +
            ", forcedBatchSize=$forcedBatchSize, errorBatchSize=$errorBatchSize" +
            ", forceBatchSizeEventsLimit=$forceBatchSizeEventsLimit, minErrorsInCache=$minErrorsInCache" +
            ", countRequest=$countRequest, networkTrafficEnabled=$networkTrafficEnabled)"
}
