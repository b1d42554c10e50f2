/*
 * Starts the app: Timber logs go to a Metrica sender, the Yandex Metrica SDK is activated and
 * auto-tracks activities, a startup task runs in a background coroutine, and activity lifecycle
 * callbacks are registered.
 */
package market.ruplay.store

import android.app.Activity
import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import analytics.Analytics
import app.ActivityCallbacks
import app.BaseApplication
import app.MetricaLogTree
import app.StartupTask
import timber.log.Timber
import components.ComponentProvider
import settings.Settings
import preferences.Preferences
import startup.Startup
import logging.Logger
import session.MetricaSession
import events.MetricaSender

/**
 * Главный класс приложения.
 */
class RuMarketApp : BaseApplication(), Startup, ComponentProvider, Logger {
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the rest, and Default keeps this
     * work off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    lateinit var analytics: Analytics
    lateinit var settings: Settings
    lateinit var preferences: Preferences
    var activity: Activity? = null

    lateinit var initMetricaSession: MetricaSession
    lateinit var sendMetricaEvent: MetricaSender

    override fun onCreate() {
        super.onCreate()

        // sendMetricaEvent and initMetricaSession are lateinit, so both must be set before
        // onCreate runs or reading them throws.
        Timber.plant(MetricaLogTree(sendMetricaEvent))
        // The cast throws unless the session context's application context is an Application.
        val context = initMetricaSession.context.applicationContext as Application

        val config = YandexMetricaConfig
            .newConfigBuilder("YOUR_METRICA_API_KEY")
            .build()
        YandexMetrica.activate(initMetricaSession.context.applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(context)

        // Фоновые действия при запуске приложения.
        scope.launch { StartupTask(this@RuMarketApp) }

        registerActivityLifecycleCallbacks(ActivityCallbacks(this))
    }
}
