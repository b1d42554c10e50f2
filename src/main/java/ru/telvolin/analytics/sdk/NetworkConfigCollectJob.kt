package ru.telvolin.analytics.sdk

/**
 * NetworkConfigCollectJob. Job collects configuration, [EmitterEventControllerImpl.networkConfig] and make it processing by [NetworkConfigCollector].
 *
 * @param emitter main object
 */
internal class NetworkConfigCollectJob(private val emitter: EmitterEventControllerImpl) {


    suspend fun run() {
        // Suspends for the life of the network config flow, so this must run in its own coroutine.
        emitter.networkRepository.observeNetworkConfig()
            .collect(NetworkConfigCollector(emitter))
    }
}
