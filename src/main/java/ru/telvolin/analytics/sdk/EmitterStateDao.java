package ru.telvolin.analytics.sdk;

/**
 * Emitter state storage. The network configuration is written by a suspending call and observed as
 * a flow.
 */
public interface EmitterStateDao {

    Object insertNetworkConfiguration(final NetworkConfigurationEntity networkConfigurationEntity,
        final InsertNetworkConfigurationContinuation continuation);


    Flow observeEmitterState();
}
