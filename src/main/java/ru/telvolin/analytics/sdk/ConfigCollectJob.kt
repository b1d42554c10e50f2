package ru.telvolin.analytics.sdk

/**
 * ConfigCollectJob. Job collects configuration, [EmitterEventControllerImpl.config] and make it processing by [ConfigCollector].
 *
 * @param emitter main object
 */
internal class ConfigCollectJob(private val emitter: EmitterEventControllerImpl) {


    suspend fun run() {
        // Suspends for the life of the config flow, so this must run in its own coroutine.
        emitter.configRepository.observeConfig()
            .collect(ConfigCollector(emitter))
    }
}
