package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import ru.telvolin.analytics.sdk.proto.ListMessageRequest

/**
 * Имплентация репозитория, который занимается сохранением и получением конфигов для отправки событий по аналитике
 * Класс ориентировани на Flow API и из него же получает данные
 * @see MessageRepository
 */
class NetworkRepositoryImpl(
    private val networkConfigDao: EmitterStateDao,
    private val dispatcherProvider: DispatcherHolder,
    private val networkDataSource: FlagRepository,
    private val networkConnectionDataSource: ScopeProvider,
) : MessageRepository {

    /**
     * This block runs before the networkConnectionFlow initializer below, so nothing it calls may
     * read networkConnectionFlow.
     */
    init {
        initNetworkConfigurationFlow()
    }

    private val networkConnectionFlow = networkConnectionDataSource.getScope()

    override fun observeMessages() = networkConnectionFlow

    override fun observeEvents(): Flow<NetworkConfiguration?> {
        return networkConfigDao.observeEmitterState()
            .map {
                it?.run {
                    NetworkConfiguration(
                        id = id,
                        endPoint = endPoint,
                        flowId = flowId,
                        batch = batchSize,
                        forcedBatch = forcedBatchSize,
                        errorBatch = errorBatchSize,
                        forcedBatchBoundary = forceBatchSizeEventsLimit,
                        errorsQueueMinLimit = minErrorsInCache,
                        countRequest = countRequest,
                        networkTrafficEnabled = networkTrafficEnabled,
                    )
                }
            }
            .catch {
                // A failing DAO flow is turned into a single null and then completes, so
                // collectors see "no configuration" instead of an exception.
                emit(null)
            }
    }

    private fun initNetworkConfigurationFlow() {
        // The scope has its own Job and is tied to no caller, so this collection lasts as long as
        // the process and is never cancelled from here.
        CoroutineScope(Job() + dispatcherProvider.getDispatcher()).launch {
            // Null configurations, including the one emitted after an error, are skipped; only
            // non-null values reach networkDataSource.save.
            observeEvents().collect { networkConfig ->
                networkConfig?.let { networkDataSource.save(it) }
            }
        }
    }

    override suspend fun saveEvent(config: NetworkConfiguration) {
        // Any failure while building or inserting the entity is swallowed, so the caller is never
        // told whether the save happened.
        kotlin.runCatching {
            val configurationEntity = NetworkConfigurationEntity(
                id = config.id,
                endPoint = config.endPoint,
                flowId = config.flowId,
                batchSize = config.batch,
                forcedBatchSize = config.forcedBatch,
                errorBatchSize = config.errorBatch,
                forceBatchSizeEventsLimit = config.forcedBatchBoundary,
                minErrorsInCache = config.errorsQueueMinLimit,
                countRequest = config.countRequest,
                networkTrafficEnabled = config.networkTrafficEnabled,
            )
            networkConfigDao.insert(configurationEntity)
        }
    }

    /**
     * The request is serialized to protobuf bytes and sent together with the ids of the events it
     * contains.
     */
    override suspend fun sendMessages(
        request: ListMessageRequest,
        ids: List<Long>,
        flag: String,
    ) = networkDataSource.getFlagFor(
        Request(
            bytes = request.toByteArray(),
            ids = ids,
        ),
        flag,
    )

    override suspend fun fetchToken(countries: String) = networkDataSource.getFlag(countries)
}
