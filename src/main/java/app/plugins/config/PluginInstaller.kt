/*
 * Wraps one of three fixed install actions as a one-argument function. invoke only forwards its
 * argument, and each action casts that argument to the type it expects.
 */
package app.plugins.config

import engine.EngineConfig
import features.BodyHandler
import features.RequestInterceptor
import features.ResponseInterceptors
import request.ConnectionFeature
import response.PaymentViewModelKeys

class PluginInstaller private constructor(
    private val action: (Any?) -> Unit
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        action(p1)
    }

    companion object {
        val INSTALL_DEFAULT: PluginInstaller =
            PluginInstaller { client ->
                client as HttpClient
                // Adds a request interceptor at the connection request phase, then two
                // interceptors at one response phase, with body handling added first.
                client.requestPipeline.intercept(ConnectionFeature.REQUEST_PHASE, RequestInterceptor(3, null))
                val responsePipeline = client.responsePipeline
                val phase = PaymentViewModelKeys.RESPONSE_PHASE
                responsePipeline.intercept(phase, BodyHandler(3, null))
                responsePipeline.intercept(phase, ResponseInterceptors(3, null, 2))
            }

        /**
         * Only casts its argument to EngineConfig, so any other argument throws and a matching one
         * leads to no further action.
         */
        val INSTALL_WITH_CLEANUP: PluginInstaller =
            PluginInstaller { config ->
                config as EngineConfig
            }

        val INSTALL_MINIMAL: PluginInstaller =
            PluginInstaller { }
    }
}
