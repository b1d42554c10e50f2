/*
 * Contract for storing a network configuration and observing emitter state as a Flow; the insert
 * takes a Continuation, the Java view of a suspend function.
 */
package ru.telvolin.analytics.sdk;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
public interface EmitterStateDao {

    Object insertNetworkConfiguration(final NetworkConfigurationEntity networkConfigurationEntity,
        final Continuation continuation);


    Flow observeEmitterState();
}
