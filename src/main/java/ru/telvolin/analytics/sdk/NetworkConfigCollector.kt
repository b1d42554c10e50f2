/*
 * Passes each non-null NetworkConfiguration from the network repository's flow to the emitter's
 * setNetworkConfig, after logging it next to the current value. A null value is logged and then
 * dropped, so emitter.networkConfig keeps its previous configuration.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * NetworkConfigCollector. Collect [NetworkConfiguration?] from, [EmitterEventControllerImpl.networkConfig].
 *
 */
internal class NetworkConfigCollector(private val emitter: EmitterEventControllerImpl) : FlowCollector<NetworkConfiguration?> {
    override suspend fun emit(value: NetworkConfiguration?) = onNetworkConfig(value)


    private fun onNetworkConfig(configuration: NetworkConfiguration?) {
        val oldConfig = emitter.networkConfig
        Logger.v("EMITTER", "Network config collect new:$configuration, old:$oldConfig")
        if (configuration != null) {
            emitter.setNetworkConfig(configuration)
        }
    }
}
