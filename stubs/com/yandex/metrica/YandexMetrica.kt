// Stand-in for AppMetrica's YandexMetrica (com.yandex.metrica, not served): only the members the app calls.
// It sends nothing anywhere; it keeps the config and every reported event for inspection.
package com.yandex.metrica

import android.app.Application
import android.content.Context
import android.content.Intent

object YandexMetrica {
    class Reported(val name: String, val json: String?, val attributes: Map<String, Any?>?)

    @JvmStatic var config: YandexMetricaConfig? = null
    @JvmStatic val events: MutableList<Reported> = java.util.concurrent.CopyOnWriteArrayList()
    @JvmStatic val appOpens: MutableList<Intent> = java.util.concurrent.CopyOnWriteArrayList()

    @JvmStatic fun activate(context: Context, config: YandexMetricaConfig) { this.config = config }
    /**
     * Empty here, whereas AppMetrica uses this call to track the application's activities and
     * report their sessions itself.
     */
    @JvmStatic fun enableActivityAutoTracking(application: Application) {}
    @JvmStatic fun reportAppOpen(intent: Intent) { appOpens += intent }
    @JvmStatic fun reportEvent(name: String, json: String?) { events += Reported(name, json, null) }
    @JvmStatic fun reportEvent(name: String, attributes: Map<String, Any?>?) { events += Reported(name, null, attributes) }
}

class YandexMetricaConfig private constructor(val apiKey: String) {
    class Builder(private val apiKey: String) {
        fun build() = YandexMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
