/*
 * Activates the AppMetrica SDK and its automatic activity tracking, after the domain and
 * dependency-graph initializers have run. It takes the application context from the Hilt component
 * instead of the context passed in. It then activates the SDK with a config built from the API key
 * and turns on tracking for the Application.
 */
package market.ruplay.store.startup.initializers

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import di.AppEntryPoint
import app.di.providers.AppComponent2
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.hilt.android.EntryPointAccessors

class MetricaInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            DomainInitializer::class.java,
            DependencyGraphInitializer::class.java
        )

    override fun create(context: Context) {
        val appContext = context.applicationContext ?: throw IllegalStateException()
        // The cast fails with ClassCastException if the entry point is not backed by
        // AppComponent2.
        val component = EntryPointAccessors.fromApplication(appContext, AppEntryPoint::class.java) as AppComponent2

        val metricaContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextHolder)
        // Throws a NullPointerException if the provider returned null, before the cast to
        // Application below.
        Preconditions.checkNotNullFromProvides(metricaContext)
        component.contextFactory.get()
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
