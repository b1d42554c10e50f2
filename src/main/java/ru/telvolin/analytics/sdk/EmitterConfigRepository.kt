/*
 * Writes the emitter configuration through the DAO and exposes it as a flow that never emits null.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * The emitter's stored configuration (timeouts and storage limits); the defaults stand until one
 * is stored.
 */
internal class EmitterConfigRepository(private val emitterConfigDao: EmitterConfigDao) : TrackerDao {
    override suspend fun updateConfig(config: EmitterConfigurationEntity) {
        // A failed insert is dropped here, so callers never see the error.
        runCatching { emitterConfigDao.insertEmitterConfig(config) }
    }

    /**
     * A read error emits one default and then ends the flow, since catch completes the flow after
     * emitting.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getConfigFlow(): Flow<EmitterConfigurationEntity> =
        (emitterConfigDao.observeEmitterConfig() as Flow<EmitterConfigurationEntity?>)
            .map { it ?: EmitterConfigurationEntity() }
            .catch { emit(EmitterConfigurationEntity()) }
}
