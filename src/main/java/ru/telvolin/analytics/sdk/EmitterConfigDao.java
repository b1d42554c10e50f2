package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
/**
 * DAO for operations on the emitter_config table.
 */
public interface EmitterConfigDao {

    /**
     * Get emitter config as Flow
     *
     * @return emitter config flow
     */
    Flow observeEmitterConfig();

    /**
     * Insert emitter config
     *
     * @param emitterConfiguration EmitterConfigurationEntity
     */
    Object insertEmitterConfig(final EmitterConfigurationEntity emitterConfiguration,
        final Continuation continuation);

}
