package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.telvolin.analytics.sdk.proto.ListMessageRequest

/**
 * Имплентация репозитория, который занимается сохранением и получением конфигов для отправки событий по аналитике
 * Класс ориентировани на Flow API и из него же получает данные
 * @see MessageRepository
 */
internal class NetworkRepositoryImpl(
    private val networkConfigDao: EmitterStateDao,
    private val dispatcherProvider: DispatcherHolder,
    private val networkDataSource: FlagRepository,
    private val networkConnectionDataSource: ScopeProvider,
) : MessageRepository {

    /** The stored configuration once the network client holds it; null until one is stored. */
    private val storedConfig = MutableStateFlow<SdkConfig?>(null)

    /**
     * This block runs before the networkConnectionFlow initializer below, so nothing it calls may
     * read networkConnectionFlow.
     */
    init {
        initNetworkConfigurationFlow()
    }

    private val networkConnectionFlow = networkConnectionDataSource.scope

    override fun getConnectionFlow() = networkConnectionFlow

    /**
     * Emits nothing until a configuration is stored: the emitter's send triggers combine this flow,
     * so no batch goes out before the flowId is known (it went out with an empty one).
     */
    override fun getConfigFlow(): Flow<SdkConfig> = storedConfig.filterNotNull()

    /** Null until a configuration is stored. */
    private fun observeStoredConfig(): Flow<SdkConfig?> {
        return (networkConfigDao.observeEmitterState() as Flow<NetworkConfigurationEntity?>)
            .map {
                it?.run {
                    SdkConfig(
                        id = id,
                        endPoint = endPoint,
                        flowId = flowId,
                        batchSize = batchSize,
                        forcedBatchSize = forcedBatchSize,
                        errorBatchSize = errorBatchSize,
                        forceBatchSizeEventsLimit = forceBatchSizeEventsLimit,
                        minErrorsInCache = minErrorsInCache,
                        countRequest = countRequest,
                        networkTrafficEnabled = networkTrafficEnabled,
                    )
                }
            }
            .catch {
                // A failing DAO flow is turned into the defaults and then completes, so
                // collectors see no exception.
                emit(SdkConfig())
            }
    }

    private fun initNetworkConfigurationFlow() {
        // The scope has its own Job and is tied to no caller, so this collection lasts as long as
        // the process and is never cancelled from here.
        CoroutineScope(Job() + dispatcherProvider.getDispatcher()).launch {
            // The client is given each stored configuration before the senders see it.
            observeStoredConfig().filterNotNull().collect { networkConfig ->
                networkDataSource.save(networkConfig)
                storedConfig.value = networkConfig
            }
        }
    }

    override suspend fun updateConfig(config: SdkConfig) {
        // Any failure while building or inserting the entity is swallowed, so the caller is never
        // told whether the save happened.
        kotlin.runCatching {
            val configurationEntity = NetworkConfigurationEntity(
                id = config.id,
                endPoint = config.endPoint,
                flowId = config.flowId,
                batchSize = config.batchSize,
                forcedBatchSize = config.forcedBatchSize,
                errorBatchSize = config.errorBatchSize,
                forceBatchSizeEventsLimit = config.forceBatchSizeEventsLimit,
                minErrorsInCache = config.minErrorsInCache,
                countRequest = config.countRequest,
                networkTrafficEnabled = config.networkTrafficEnabled,
            )
            networkConfigDao.insertNetworkConfiguration(configurationEntity)
        }
    }

    /**
     * Each event carries its attempt number; an event of a session whose events the storage limit
     * dropped carries that count as ma_removed_events. Nothing is sent while network traffic is off.
     */
    override suspend fun sendEvents(
        batch: List<EmitterEvent>,
        sessions: List<SessionWithRemovedEvent>,
        config: SdkConfig,
    ): CounterFlag {
        if (!config.networkTrafficEnabled) return CounterFlag(-1, false)
        val removed = sessions.associate { it.sessionId to it.countRemoved }
        batch.forEach { e -> removed[e.event.meta.session.sid]?.let { e.event.mmEvent.contentObject["ma_removed_events"] = it } }
        return send(batch.map { it.applyCount() }.toListMessageRequest(), batch.map { it.eventId })
    }

    override suspend fun sendErrors(request: ListMessageRequest) = send(request, emptyList())

    /**
     * The request is serialized to protobuf bytes and sent together with the ids of the events it
     * contains.
     */
    private suspend fun send(request: ListMessageRequest, ids: List<Long>) = withContext(dispatcherProvider.getDispatcher()) {
        networkDataSource.getFlagFor(Request(bytes = request.toByteArray(), ids = ids), null)
    }

    override suspend fun matchCookies(cookieId: String?) = withContext(dispatcherProvider.getDispatcher()) {
        networkDataSource.getFlag(cookieId)
    }
}
