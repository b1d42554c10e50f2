/*
 * Passes each non-null SessionState from the config repository's flow to the emitter's setConfig,
 * after logging it next to the current config. A null value is only logged, so emitter.config is
 * left unchanged.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * ConfigCollector. Collect [SessionState] from, [EmitterEventControllerImpl.config].
 *
 */
internal class ConfigCollector(private val emitter: EmitterEventControllerImpl) : FlowCollector<SessionState?> {
    override suspend fun emit(value: SessionState?) = onConfig(value)


    private fun onConfig(configuration: SessionState?) {
        val oldConfig = emitter.config
        Logger.v("EMITTER", "Config collect new:$configuration, old:$oldConfig")
        if (configuration != null) {
            emitter.setConfig(configuration)
        }
    }
}
