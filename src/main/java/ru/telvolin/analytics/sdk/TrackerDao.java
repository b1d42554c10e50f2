/*
 * Stores an emitter configuration with a suspending update and exposes the stored configuration as
 * a Flow for observers.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TrackerDao {
    Object updateConfig(EmitterConfigurationEntity config, Continuation<? super Unit> continuation);

    Flow<EmitterConfigurationEntity> getConfigFlow();
}
