package market.ruplay.store.startup.initializers

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import di.AppEntryPoint
import graph.AppComponentImpl
import io.ktor.utils.io.internal.o_2
import io.ktor.utils.io.v_2

class MetricaInitializer : Initializer<Unit> {

    /**
     * Runs only after the dependency graph exists and the domain coroutine has been launched.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            DomainInitializer::class.java,
            DependencyGraphInitializer::class.java
        )

    override fun create(context: Context) {
        val appContext = context.applicationContext ?: throw IllegalStateException()
        // Cast to the concrete component to reach members that AppEntryPoint does not expose. Any
        // other component type throws ClassCastException.
        val component = v_2.o(appContext, AppEntryPoint::class.java) as AppComponentImpl

        val metricaContext = component.appContextHolder.context
        o_2.e(metricaContext)
        component.constantsProvider.get()
        // Activity auto-tracking needs the Application. This cast throws if the holder context's
        // application context is not one.
        val application = metricaContext.applicationContext as Application

        val config = YandexMetricaConfig
            .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            .build()
        // Инициализация AppMetrica SDK.
        YandexMetrica.activate(metricaContext.applicationContext, config)
        // Отслеживание активности пользователей.
        YandexMetrica.enableActivityAutoTracking(application)
    }
}
